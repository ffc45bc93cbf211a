/*
 * Runs when a purchase restore attempt ends. If the subscription screen's dialog is open, it
 * closes it and shows a toast saying whether the restore succeeded. With no dialog showing, no
 * toast appears.
 */
package app.listeners;

import com.chat.aitiming.activity.ProActivity;

public final class PurchaseRecoveryNotifier implements Runnable{
    public final ProActivity activity;
    public final boolean success;
    public PurchaseRecoveryNotifier(ProActivity activity, boolean success) {
        this.activity = activity;
        this.success=success;
    }
    @Override
    public void run() {
        if (activity.dialog!=null&&activity.dialog.isShowing()){
            activity.dialog.dismiss();
            if (success){
                activity.showToast("Purchase resumed");
            }else {
                activity.showToast("Recovery failed");
            }
        }
    }
}
