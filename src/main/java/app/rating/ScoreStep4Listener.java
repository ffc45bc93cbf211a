/*
 * Fifth step of the intro chain: when the popup's fourth star finishes, it checks the fifth and
 * passes the chain on to ScoreResetListener.
 */
package app.rating;

import android.widget.TextView;

import com.chat.aitiming.view.StarCheckView;

public final class ScoreStep4Listener implements StarCheckView.OnAnimationEndListener {
    public final StarCheckView star1;
    public final StarCheckView star2;
    public final StarCheckView star3;
    public final StarCheckView star4;
    public final StarCheckView star5;
    public final TextView messageView;

    public ScoreStep4Listener(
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
        // star1 here is the popup's fifth star; the reset listener goes on that same star, so it
        // runs when that star's animation ends.
        star1.animateCheck(true, true);
        star1.setOnAnimationEnd(new ScoreResetListener(star2, star3, star4, star5, star1, messageView));
    }
}
