/*
 * Restores full window opacity on the activity when the popup closes, through the manager's
 * applyWindowAlpha; ScoringPopupFactory replaces it with its own listener.
 */
package app.rating;

import android.app.Activity;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final RatingPopupManager manager;
    public final Activity activity;

    public PopupDismissListener(RatingPopupManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;

    }

    @Override
    public final void onDismiss() {
        manager.applyWindowAlpha(activity, 1.0f);
    }
}
