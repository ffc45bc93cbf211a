/*
 * Filename filter that accepts a name only when the whole name matches the given pattern; the
 * directory argument is ignored.
 */
package app.analytics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class FileNameFilter implements FilenameFilter
{
    public final Pattern nameFilter;

    public FileNameFilter( Pattern pattern )
    {
        this.nameFilter = pattern;
    }

    @Override
    public final boolean accept( File file, String str )
    {
        // matches needs a full match, so the pattern a.* accepts abc but not xabc.
        return nameFilter.matcher( str ).matches();
    }
}
