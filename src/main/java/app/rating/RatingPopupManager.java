/*
 * Creates the bottom popup windows used by the rating flow and dims or restores the activity
 * window behind them; one shared instance is reached through getInstance.
 */
package app.rating;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chat.aitiming.R;

public final class RatingPopupManager {
    public static RatingPopupManager INSTANCE;

    /**
     * The most recent popup made by createPopup; each call overwrites it.
     */
    public PopupWindow popupWindow;

    /**
     * Full width at the given height; outside touches close it, and focus lets it take key events.
     * It is returned without being shown.
     */
    public final PopupWindow createPopup(Activity activity, View view, int height) {
        PopupWindow popupWindow = new PopupWindow(view);
        this.popupWindow = popupWindow;
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSplitTouchEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.BottomDialogWindowAnim);
        // Default listener that restores full opacity; a caller can replace it, as
        // ScoringPopupFactory does.
        popupWindow.setOnDismissListener(new PopupDismissListener(this, activity));

        return popupWindow;
    }

    public RatingPopupManager() {
    }

    public static RatingPopupManager getInstance() {
        // Checked again inside the lock so two threads racing past the first test build only one
        // instance.
        if (INSTANCE == null) {
            synchronized (RatingPopupManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RatingPopupManager();
                }
            }
        }
        return INSTANCE;
    }

    public final void applyWindowAlpha(Activity activity, Float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        // A null alpha fails on unboxing.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }
}
