/*
 * Last step of the intro chain, run when the fifth star finishes: it unchecks all five stars and
 * reveals the tips text, leaving the popup ready for the user's own pick.
 */
package app.rating;

import android.view.View;
import android.widget.TextView;

import com.chat.aitiming.view.StarCheckView;

public final class ScoreResetListener implements StarCheckView.OnAnimationEndListener {
    public final StarCheckView star1;
    public final StarCheckView star2;
    public final StarCheckView star3;
    public final StarCheckView star4;
    public final StarCheckView star5;
    public final TextView messageView;

    /**
     * After four rotations the stars arrive in their original order, star1 to star5; the order
     * does not matter here, as all are treated alike.
     */
    public ScoreResetListener(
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
        star1.animateCheck(false, false);
        star2.animateCheck(false, false);
        star3.animateCheck(false, false);
        star4.animateCheck(false, false);
        star5.animateCheck(false, false);
        messageView.setVisibility(View.VISIBLE);
    }
}
