/*
 * Wraps one object in n and serves it through several unrelated callback interfaces. Each callback
 * casts n to the type it needs, so a given instance works only through the interface that matches
 * what it was built with. The history-list click shows the option menu and dims the window. The
 * touch-exploration change sets a search bar's touch focus. The native-ad callback stores the
 * loaded ad, and the task continuation copies a finished task's outcome into a completion source.
 */
package com.applovin.exoplayer2.a;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.applovin.exoplayer2.l.p_2;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.HistoryActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.search.SearchBar;

import ads2.AdMobNativeAdapter;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import listener.OnItemViewClickListener;
import app.rating.RatingPopupManager;

public final class n0_2 implements p_2.a_2, OnItemViewClickListener, NativeAd.OnNativeAdLoadedListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation {

    /**
     * Single target shared by all callbacks; each method casts it to its own type, so calling the
     * wrong callback throws ClassCastException.
     */
    public final Object n;

    public n0_2(Object obj) {
        this.n = obj;
    }

    @Override // listener.OnItemViewClickListener
    public void onItemViewClick(View view, int position) {
        HistoryActivity historyActivity = (HistoryActivity) this.n;
        Objects.requireNonNull(historyActivity);
        // Only taps on the history option icon react; taps on any other view in the row do
        // nothing.
        if (view.getId() == R.id.histroy_option_iv) {
            // The clicked row is stored on the activity before the menu opens, so code that reads
            // selectedPosition sees the row that was tapped.
            historyActivity.selectedPosition = position;
            // The window is placed at the bottom of the activity's window with no offset.
            historyActivity.menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Passes 0.6 as the alpha for the activity while the menu is showing.
            RatingPopupManager.getInstance().applyWindowAlpha(historyActivity, 0.6f);
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        a_2.m((b_2.a_2) this.n, (b_2) obj);
    }

    @Override // AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar searchBar = (SearchBar) this.n;
        int searchBarConstant = SearchBar.C0;
        // The search bar can take focus on touch only while touch exploration (an accessibility
        // mode) is on, and loses that ability when it turns off.
        searchBar.setFocusableInTouchMode(enabled);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdMobNativeAdapter adMobNativeAdapter = (AdMobNativeAdapter) this.n;
        // The flag and the ad are set before handleAdLoaded runs, so that method already sees the
        // new ad.
        adMobNativeAdapter.nativeAdReady = true;
        adMobNativeAdapter.nativeAd = nativeAd;
        adMobNativeAdapter.handleAdLoaded();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.n;
        ExecutorService executorService = c8.m0_2.a;
        // trySetResult does not throw if the source is already complete; a second outcome is
        // simply dropped.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        // A failed task with no exception, such as a canceled one, leaves the completion source
        // untouched.
        if (task.getException() == null) {
            return null;
        }
        taskCompletionSource.trySetException(task.getException());
        return null;
    }
}
