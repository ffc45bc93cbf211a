package dexloader;

import java.io.File;

/**
 * Decides whether a file not known to be safe may go on a class loader's path list.
 */
public interface DexFileChecker {
    /**
     * pathList is a dalvik.system.DexPathList passed as Object. True lets the file go on the path.
     */
    boolean checkOptimized(Object pathList, File file, File optimizedDirectory);
}
