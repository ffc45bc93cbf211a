package com.applovin.exoplayer2.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.aitiming.R;
import com.chat.aitiming.activity.HistoryActivity;
import com.chat.aitiming.db.bean.SessionTable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import ads.AdManager;
import ads2.AdMobNativeAdapter;
import ads2.AdObject;
import database.DatabaseHolder;
import listeners.AdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class AppCallbacksTest {
    @Test
    public void historyRowMenuOpensOptionWindowAtBottomDimmed() {
        for (String name : new String[] {"old", "new"}) {
            DatabaseHolder.getInstance().database.getSessionDao().insert(new SessionTable(name, "q", 0, 0, 1L, 2L));
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.hisroty_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.histroy_option_iv).performClick();

        assertEquals(1, history.selectedPosition);
        assertTrue(history.menuWindow.isShowing());
        WindowManager.LayoutParams popup = (WindowManager.LayoutParams) history.menuWindow.getContentView().getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, popup.gravity);
        assertEquals(0.6f, history.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void nativeAdLoadReachesAdapter() {
        AdManager.getInstance().loadedAds.clear();
        AtomicReference<AdObject> loaded = new AtomicReference<>();
        AdManager.getInstance().load("home", true, new AdLoadListener() {
            @Override public void onLoadStart() {}
            @Override public void onLoadSuccess(AdObject ad, boolean fromCache) { loaded.set(ad); }
            @Override public void onLoadFailed(String code) {}
        });
        shadowOf(Looper.getMainLooper()).idle();

        AdMobNativeAdapter adapter = (AdMobNativeAdapter) loaded.get();
        assertNotNull(adapter.nativeAd);
        assertTrue(adapter.isAvailable());
    }

    @Test
    public void thenCopiesResultOrExceptionAndLeavesCancelledPending() throws Exception {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        new n0_2(ok).then(Tasks.forResult("r"));
        assertEquals("r", ok.getTask().getResult());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception e = new Exception("x");
        failed.trySetException(e);
        TaskCompletionSource<Object> copy = new TaskCompletionSource<>();
        new n0_2(copy).then(failed.getTask());
        assertSame(e, copy.getTask().getException());

        // A cancelled task is neither successful nor failed.
        TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
        new n0_2(pending).then(new Task<>());
        assertTrue(pending.trySetResult("later"));
    }
}
