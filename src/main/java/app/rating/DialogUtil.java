/*
 * Builds and shows a dialog with no title that holds only a progress spinner, but shows nothing on
 * a screen that is already finishing.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * Shows a spinner while something runs in the background; the caller dismisses it.
     */
    public static Dialog showLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        showDialog(activity, dialog);
        return dialog;
    }

    public static void showDialog(Activity activity, Dialog dialog) {
        // On a finishing activity the dialog stays unshown; showLoadingDialog still returns it so
        // the caller can dismiss it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
