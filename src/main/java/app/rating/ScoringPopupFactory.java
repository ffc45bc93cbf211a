/*
 * Builds the five-star rating popup. It creates the window through RatingPopupManager and plays an
 * intro in which the stars fill one after another and then clear. A tap on any star sets the count
 * shared in an AtomicInteger and restyles the emoji, texts and button, and the commit button
 * routes that count to RatingClickListener. Closing by any means restores window opacity and calls
 * the optional back callback, and the window is returned without being shown.
 */
package app.rating;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chat.aitiming.R;
import com.chat.aitiming.view.StarCheckView;

import java.util.concurrent.atomic.AtomicInteger;

import listeners.BackCallback;

public final class ScoringPopupFactory {
    public static PopupWindow createScoringPopup(final Activity activity, final BackCallback callback) {
        // Starts at 5, so committing without tapping a star takes the store route in
        // RatingClickListener.
        AtomicInteger selectedCount = new AtomicInteger(5);

        // Inflated with no parent; the popup window becomes its container.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_scoring_layout, null);
        // Height wraps the content while width fills the screen, as createPopup sets.
        final PopupWindow popupWindow = RatingPopupManager.getInstance().createPopup(activity, view, ViewGroup.LayoutParams.WRAP_CONTENT);

        final ImageView emojiView = (ImageView) view.findViewById(R.id.pop_scoring_state_iv);
        final TextView titleView = (TextView) view.findViewById(R.id.pop_scoring_score_tv);
        final TextView subtitleView = (TextView) view.findViewById(R.id.pop_scoring_score_tips_str);
        TextView tipsView = (TextView) view.findViewById(R.id.pop_scoring_tips_str);
        View closeView = view.findViewById(R.id.pop_scoring_close_iv);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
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
                // The callback may be null, in which case closing only restores opacity.
                if (callback != null) {
                    callback.onBack();
                }
            }
        });

        final TextView actionButton = (TextView) view.findViewById(R.id.pop_scoring_commit_tv);
        final StarCheckView star1 = (StarCheckView) view.findViewById(R.id.pop_scoring_star_1_scv);
        final StarCheckView star2 = (StarCheckView) view.findViewById(R.id.pop_scoring_star_2_scv);
        final StarCheckView star3 = (StarCheckView) view.findViewById(R.id.pop_scoring_star_3_scv);
        final StarCheckView star4 = (StarCheckView) view.findViewById(R.id.pop_scoring_star_4_scv);
        final StarCheckView star5 = (StarCheckView) view.findViewById(R.id.pop_scoring_star_5_scv);
        // Starts the intro: star1's end listener checks star2, and each later step checks the next
        // star, until ScoreResetListener clears all five and shows tipsView.
        star1.animateCheck(true, true);
        // Passed rotated so its first field is star2, the next star to animate; tipsView is the
        // text shown when the chain ends.
        ScoreAnimStartListener listener = new ScoreAnimStartListener(star2, star3, star4, star5, star1, tipsView);
        star1.setOnAnimationEnd(listener);

        // Reads selectedCount at tap time, so it sees whichever star was tapped last.
        actionButton.setOnClickListener(new RatingClickListener(selectedCount, activity, popupWindow));
        // Each star's handler sets the count to its own number, checks that star and all before
        // it, clears the ones after, and picks a matching emoji and title. Stars 1 and 2 share one
        // subtitle, and 3 to 5 share another. These taps pass false as the second argument, unlike
        // the intro's true.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                selectedCount.set(1);
                star1.animateCheck(true, false);
                star2.animateCheck(false, false);
                star3.animateCheck(false, false);
                star4.animateCheck(false, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(R.mipmap.scoring_1_icon);
                titleView.setText(R.string.scoring_1_str);
                subtitleView.setText(R.string.scoring_tips_1_str);
                actionButton.setText(R.string.scoring_commit_str);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.pop_scoring_commit_btn_background);
            }
        });
        // Count 2: the first two stars are checked, with the same subtitle as star 1.
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                selectedCount.set(2);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(false, false);
                star4.animateCheck(false, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(R.mipmap.scoring_2_icon);
                titleView.setText(R.string.scoring_2_str);
                subtitleView.setText(R.string.scoring_tips_1_str);
                actionButton.setText(R.string.scoring_commit_str);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.pop_scoring_commit_btn_background);
            }
        });
        // Count 3: the first three stars are checked; the subtitle switches to the second tips
        // string, which 4 and 5 share.
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                selectedCount.set(3);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(true, false);
                star4.animateCheck(false, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(R.mipmap.scoring_3_icon);
                titleView.setText(R.string.scoring_3_str);
                subtitleView.setText(R.string.scoring_tips_2_str);
                actionButton.setText(R.string.scoring_commit_str);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.pop_scoring_commit_btn_background);
            }
        });
        // Count 4: four stars are checked, still below 5, so commit opens the mail composer.
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                selectedCount.set(4);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(true, false);
                star4.animateCheck(true, false);
                star5.animateCheck(false, false);
                emojiView.setImageResource(R.mipmap.scoring_4_icon);
                titleView.setText(R.string.scoring_4_str);
                subtitleView.setText(R.string.scoring_tips_2_str);
                actionButton.setText(R.string.scoring_commit_str);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.pop_scoring_commit_btn_background);
            }
        });
        // Only the fifth star changes the button text to the rate-us string; the others use the
        // commit text, matching RatingClickListener opening the store only for 5.
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                selectedCount.set(5);
                star1.animateCheck(true, false);
                star2.animateCheck(true, false);
                star3.animateCheck(true, false);
                star4.animateCheck(true, false);
                star5.animateCheck(true, false);
                emojiView.setImageResource(R.mipmap.scoring_5_icon);
                titleView.setText(R.string.scoring_5_str);
                subtitleView.setText(R.string.scoring_tips_2_str);
                actionButton.setText(R.string.scoring_rate_us_str);
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.pop_scoring_commit_btn_background);
            }
        });
        return popupWindow;
    }
}
