// Stand-in for Firebase Crashlytics' task utilities (c8.m0_2): a is the executor they run on.
package c8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m0_2 {
    private m0_2() {}

    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
