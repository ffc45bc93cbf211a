/*
 * Second step of the popup's intro animation: when the first star finishes, it checks the next
 * star and hands the chain on to ScoreStep2Listener.
 */
package app.rating;

import android.widget.TextView;

import com.chat.aitiming.view.StarCheckView;

public final class ScoreAnimStartListener implements StarCheckView.OnAnimationEndListener {
    public final StarCheckView star1;
    public final StarCheckView star2;
    public final StarCheckView star3;
    public final StarCheckView star4;
    public final StarCheckView star5;
    public final TextView messageView;

    /**
     * The stars arrive rotated, so star1 here is the popup's second star and star5 its first.
     */
    public ScoreAnimStartListener(
            StarCheckView star1,
            StarCheckView star2,
            StarCheckView star3,
            StarCheckView star4,
            StarCheckView star5,
            TextView messageView
    ) {
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.messageView = messageView;
    }

    @Override
    public final void onAnimationEnd() {
        // Animate the first star, then hand the rotated list to the next step
        star1.animateCheck(true, true);
        // After this rotation, ScoreStep2Listener's star1 is the popup's third star.
        star1.setOnAnimationEnd(new ScoreStep2Listener(star2, star3, star4, star5, star1, messageView));
    }
}
