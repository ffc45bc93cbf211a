/*
 * Report frame carrying a language and a country code, with null inputs stored as empty strings.
 */
package app.analytics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleFrame extends ReportFrame
{
    public final String language;
    public final String country;

    public LocaleFrame( String language, String country )
    {
        this.language = ( language != null ? language : "" );
        this.country = ( country != null ? country : "" );
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = super.toJson();
        // Empty values are left out of the JSON, so a frame built with (en, null) writes the
        // language key but no country key.
        if( !TextUtils.isEmpty( language ) ) {
            jsonObject.put( "fl.language", language );
        }
        if( !TextUtils.isEmpty( country ) ) {
            jsonObject.put( "fl.country", country );
        }
        return jsonObject;
    }
}
