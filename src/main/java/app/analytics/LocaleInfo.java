/*
 * Immutable pair of language and country strings, stored as given, nulls included.
 */
package app.analytics;

public final class LocaleInfo
{
    public final String language;
    public final String country;

    public LocaleInfo( String language, String country )
    {
        this.language = language;
        this.country = country;
    }
}
