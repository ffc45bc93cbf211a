package dexloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Turns files into the elements of a dalvik.system.DexPathList, collecting what fails to load.
 */
public interface DexElementsMaker {
    /**
     * suppressedExceptions is the caller's list; load failures are added to it.
     */
    Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory,
            ArrayList<IOException> suppressedExceptions);
}
