package app.analytics;

import dexloader.DexElementsMaker;
import reflection.ReflectionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Makes path elements through DexPathList's own makeDexElements(ArrayList, File, ArrayList), the
 * form that the path list of Android 5 (API 21 and 22) has.
 */
public class ZipDexExtractor implements DexElementsMaker {
    @Override
    public Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory,
            ArrayList<IOException> suppressedExceptions) {
        // Each argument is preceded by its type, in the order makeDexElements declares them.
        return (Object[]) ReflectionUtils.invokeMethod(pathList, "makeDexElements", ArrayList.class, files,
                File.class, optimizedDirectory, ArrayList.class, suppressedExceptions);
    }
}
