/*
 * Acts on the rating popup's commit button: the count chosen by the stars decides between opening
 * the app's store listing and opening a mail composer, then the popup is marked as shown and
 * closed.
 */
package app.rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import java.util.concurrent.atomic.AtomicInteger;

public final class RatingClickListener implements View.OnClickListener {
    public final AtomicInteger selectedCount;
    public final Activity activity;
    public final PopupWindow popupWindow;

    public RatingClickListener(AtomicInteger selectedCount, Activity activity, PopupWindow popupWindow) {
        this.selectedCount = selectedCount;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Only a count of 5 passes, which is also the count the popup starts with before any star
        // is tapped.
        if (selectedCount.get() > 4) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder builder = new StringBuilder("market://details?id=");
            builder.append(activity.getPackageName());
            intent.setData(Uri.parse(builder.toString()));
            // Each intent starts only if some activity resolves it; the market link is tried first
            // and the web page second, and when neither resolves nothing opens.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                StringBuilder builder2 = new StringBuilder("https://play.google.com/store/apps/details?id=");
                builder2.append(activity.getPackageName());
                intent.setData(Uri.parse(builder2.toString()));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        } else {
            // Ratings 1 to 4 open a mail composer for feedback instead, where the device has one.
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.parse("mailto:" + "feedback@mail.example"));
            if (intent2.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent2);
            }
        }
        // Saved on every route, whether or not any activity opened, and dismissing the popup then
        // runs its dismiss listener.
        ConfigStore.putBoolean(activity, "isShowScoringPop", true);
        popupWindow.dismiss();
    }
}
