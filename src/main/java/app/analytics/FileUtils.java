/*
 * Static file helpers that create a file's parent directories, delete a file or a whole directory
 * tree, and read a whole file as text. ensureParentDirs reports failure as false and
 * readFileToString as null, rather than throwing.
 */
package app.analytics;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class FileUtils
{
    public static boolean ensureParentDirs(File file)
    {
        if ( file == null ) {
            return false;
        }
        File absoluteFile = file.getAbsoluteFile();
        if ( absoluteFile == null ) {
            return false;
        }
        // The parent comes from the path as given, so a bare name such as data.bin has no parent
        // and counts as success.
        File parentFile = file.getParentFile();
        if ( parentFile == null ) {
            return true;
        }
        // mkdirs returns false when the directory already exists, so isDirectory is checked before
        // reporting failure.
        if ( !parentFile.mkdirs() && !parentFile.isDirectory() ) {
            return false;
        }
        return true;
    }

    /**
     * A plain file is deleted at once. The first child that fails stops the walk, and children
     * already removed stay removed.
     */
    public static boolean deleteRecursively(File file)
    {
        if( !file.isDirectory() ) {
            return file.delete();
        }

        String[] names = file.list();
        for (String name : names) {
            File child = new File(file, name);
            if ( !deleteRecursively(child) ) {
                return false;
            }
        }

        // Reached only after every child is gone, because File.delete fails on a directory that is
        // not empty.
        return file.delete();
    }

    public static String readFileToString( File file )
    {
        // A null or missing file gives null, the same result as a read error.
        if ( file == null || !file.exists() ) {
            return null;
        }

        StringBuilder stringBuilder = null;
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream( file );
            // Text is decoded with the platform default charset.
            stringBuilder = new StringBuilder();
            // The reader decodes across buffer ends, so a character split between two reads stays
            // whole.
            InputStreamReader reader = new InputStreamReader( fileInputStream );
            char[] buffer = new char[1024];
            // The loop ends when read returns -1 at end of stream; a return of 0 also stops it.
            for ( int read = reader.read( buffer ); read > 0; read = reader.read( buffer ) ) {
                stringBuilder.append( buffer, 0, read );
            }
        } catch ( Throwable e ) {
            // The stack trace string is built and then dropped, so a failure shows only as a null
            // result and any text read so far is discarded.
            Log.getStackTraceString( e );
            stringBuilder = null;
        } finally {
            // Runs on success and failure alike, so the file handle is released either way.
            StreamUtils.closeQuietly( fileInputStream );
        }

        if ( stringBuilder != null ) {
            return stringBuilder.toString();
        }

        return null;
    }
}
