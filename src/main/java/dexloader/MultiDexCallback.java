package dexloader;

import java.util.Set;

/**
 * Adds the folders of native libraries to a class loader's library search path.
 */
public interface MultiDexCallback {
    /**
     * Set<?> leaves the element type to the implementation.
     */
    void addNativeLibraries(ClassLoader classLoader, Set<?> libraryFiles);
}
