package app.rating;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chat.aitiming.view.StarCheckView;

import java.util.concurrent.atomic.AtomicInteger;

import listeners.BackCallback;

public final class ScoringPopupFactory {
    /**
     * Builds the rating popup. The stars fill one by one on open, and tapping star n checks stars
     * 1 through n and records n for the action button.
     */
    public static PopupWindow createScoringPopup(final Activity activity, final BackCallback callback) {
        // Starts at 5, so pressing the action button before choosing a star is handled as a
        // five-star rating. A mutable holder is needed because the click listeners capture it.
        AtomicInteger atomicInteger = new AtomicInteger(5);

        View view = LayoutInflater.from(activity).inflate(2131558756, null);
        // Height -2 wraps the content.
        final PopupWindow popupWindow = RatingPopupManager.getInstance().createPopup(activity, view, -2);

        final ImageView emojiView = (ImageView) view.findViewById(2131362919);
        final TextView titleView = (TextView) view.findViewById(2131362913);
        final TextView subtitleView = (TextView) view.findViewById(2131362912);
        TextView tipsView = (TextView) view.findViewById(2131362920);
        View closeView = view.findViewById(2131362908);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The dismiss listener below tells the callback.
                popupWindow.dismiss();
            }
        });
        // Replaces the dismiss listener set in createPopup. A PopupWindow keeps only one, so this
        // one restores the window's opacity too.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                RatingPopupManager.getInstance().applyWindowAlpha(activity, 1.0f);
                BackCallback callback2 = callback;
                if (callback2 != null) {
                    callback2.onBack();
                }
            }
        });

        final TextView actionButton = (TextView) view.findViewById(2131362909);
        final StarCheckView star1 = (StarCheckView) view.findViewById(2131362914);
        final StarCheckView star2 = (StarCheckView) view.findViewById(2131362915);
        final StarCheckView star3 = (StarCheckView) view.findViewById(2131362916);
        final StarCheckView star4 = (StarCheckView) view.findViewById(2131362917);
        final StarCheckView star5 = (StarCheckView) view.findViewById(2131362918);
        // Starts the intro chain. Each star's end listener animates the next star, and the message
        // view appears after the fifth.
        star1.animateCheck(true, true);
        // The stars are passed rotated by one, so the listener's first field is the next star to
        // animate.
        ScoreAnimStartListener listener = new ScoreAnimStartListener(star2, star3, star4, star5, star1, tipsView);
        star1.setOnAnimationEnd(listener);

        actionButton.setOnClickListener(new RatingClickListener(atomicInteger, activity, popupWindow));
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Each star handler checks every star up to its own and clears the rest.
                atomicInteger.set(1);
                star1.animateCheck(true, false);
                star2.animateCheck(false, false);
                star3.animateCheck(false, false);
                star4.animateCheck(false, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(2131755069);
                titleView.setText(2131952205);
                // Stars 1 and 2 share one subtitle; stars 3 to 5 share another.
                subtitleView.setText(2131952213);
                actionButton.setText(2131952210);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(2131231554);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                atomicInteger.set(2);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(false, false);
                star4.animateCheck(false, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(2131755070);
                titleView.setText(2131952206);
                subtitleView.setText(2131952213);
                actionButton.setText(2131952210);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(2131231554);
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                atomicInteger.set(3);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(true, false);
                star4.animateCheck(false, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(2131755071);
                titleView.setText(2131952207);
                subtitleView.setText(2131952214);
                actionButton.setText(2131952210);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(2131231554);
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                atomicInteger.set(4);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(true, false);
                star4.animateCheck(true, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(2131755072);
                titleView.setText(2131952208);
                subtitleView.setText(2131952214);
                actionButton.setText(2131952210);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(2131231554);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                atomicInteger.set(5);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(true, false);
                star4.animateCheck(true, false);
                star5.animateCheck(true, false);
                emojiView.setImageResource(2131755073);
                titleView.setText(2131952209);
                subtitleView.setText(2131952214);
                // Only the five-star handler uses a different action text, matching the store
                // branch taken for counts above 4.
                actionButton.setText(2131952211);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(2131231554);
            }
        });
        return popupWindow;
    }
}
