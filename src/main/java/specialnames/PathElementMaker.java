package specialnames;

import java.util.List;

/**
 * Makes dalvik.system.DexPathList elements for folders and files, collecting what fails to load.
 */
public interface PathElementMaker {
    /**
     * Failures go into suppressedExceptions; the returned elements are those that loaded.
     */
    Object[] makePathElements(Object pathList, List<?> files, List<?> suppressedExceptions);
}
