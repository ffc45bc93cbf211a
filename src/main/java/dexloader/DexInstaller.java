package dexloader;

import java.io.File;

/**
 * Puts one more dex or APK file on a class loader's path list.
 */
public interface DexInstaller {
    /**
     * True when the file is on the path afterwards. Unless trusted, a file that is not yet
     * optimized into optimizedDirectory is refused.
     */
    boolean install(ClassLoader classLoader, File optimizedDirectory, File file, boolean trusted);
}
