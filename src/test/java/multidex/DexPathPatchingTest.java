/*
 * Drives CommonUtils.installDexFiles against a Robolectric PathClassLoader's path list. Its
 * dexElements and dexElementsSuppressedExceptions arrays are read by reflection to see what was
 * added. setUp gives each test a fresh loader and a temporary folder named split. Elements are
 * built through a DexElementsMaker, so one test can feed in a load error before building them
 * normally.
 */
package multidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.play.core.internal.bj;

import common.AppContext;
import dalvik.system.PathClassLoader;
import dexloader.DexElementsMaker;
import reflection.ReflectionUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/**
 * Android 15's DexPathList, as Robolectric ships it: its elements name their file in "path", and
 * it makes elements with makePathElements(List, File, List).
 */
@RunWith(RobolectricTestRunner.class)
public class DexPathPatchingTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Ignores the optimized directory and builds elements with makePathElements, the factory this
     * path list offers.
     */
    private final DexElementsMaker pathElements =
            (pathList, files, optimizedDirectory, errors) -> new CommonUtils().makePathElements(pathList, files, errors);
    private PathClassLoader loader;
    private File folder;

    @Before
    public void setUp() throws IOException {
        // An empty dex path gives a path list with no elements, so every count below comes from
        // installDexFiles alone.
        loader = new PathClassLoader("", getClass().getClassLoader());
        folder = temp.newFolder("split");
    }

    private Object[] elements() {
        return (Object[]) ReflectionUtils.getArrayField(CommonUtils.getPathList(loader), "dexElements", Object.class).get();
    }

    @Test
    public void aFolderIsAddedToThePathListOnce() {
        assertTrue(CommonUtils.installDexFiles(loader, null, folder, true, pathElements, "path", new AppContext()));
        assertEquals(1, elements().length);
        // The added element holds the very folder passed in. It is read through the field named by
        // the "path" argument.
        assertSame(folder, ReflectionUtils.getField(elements()[0], "path", File.class).get());

        // Installing the same folder a second time succeeds but adds no second element.
        assertTrue(CommonUtils.installDexFiles(loader, null, folder, true, pathElements, "path", new AppContext()));
        assertEquals(1, elements().length);
    }

    @Test
    public void anUntrustedPathNeedsItsOptimizedOutput() throws IOException {
        File optimized = temp.newFolder("oat");
        // With the trust flag false and no split.dex in the optimized folder, the call returns
        // false and leaves the list empty. Creating split.dex, named after the folder, lets the
        // same call succeed.
        assertFalse(CommonUtils.installDexFiles(loader, optimized, folder, false, pathElements, "path", new AppContext()));
        assertEquals(0, elements().length);

        assertTrue(new File(optimized, "split.dex").createNewFile());
        assertTrue(CommonUtils.installDexFiles(loader, optimized, folder, false, pathElements, "path", new AppContext()));
        assertEquals(1, elements().length);
    }

    @Test
    public void loadFailuresAreThrownTogetherAndKeptOnThePathList() {
        IOException broken = new IOException("broken dex");
        // Records an IOException the way a broken dex load would, then builds the elements
        // normally.
        DexElementsMaker failing = (pathList, files, dir, errors) -> {
            errors.add(broken);
            return pathElements.makeDexElements(pathList, files, dir, errors);
        };
        try {
            // The collected errors are thrown together, each as a suppressed exception. The
            // element is still added, and the same IOException is kept in
            // dexElementsSuppressedExceptions.
            CommonUtils.installDexFiles(loader, null, folder, true, failing, "path", new AppContext());
            fail();
        } catch (bj e) {
            assertSame(broken, e.getSuppressed()[0]);
        }
        assertEquals(1, elements().length);
        Object[] kept = (Object[]) ReflectionUtils.getArrayField(CommonUtils.getPathList(loader), "dexElementsSuppressedExceptions", IOException.class).get();
        assertSame(broken, kept[0]);
    }
}
