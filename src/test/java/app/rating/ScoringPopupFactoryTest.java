/*
 * Robolectric tests of the rating popup: its opening animation of stars and tips, the commit path
 * that sends five stars to the store page and fewer stars to a mail app when one resolves, and
 * closing. Each test builds an activity, dims its window to 0.6 alpha, creates the popup with a
 * callback that counts calls in backs, and shows it at the bottom of the decor view. assertClosed
 * then checks that the popup is hidden, the callback ran once and the window alpha is back at 1.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.chat.aitiming.R;
import com.chat.aitiming.view.StarCheckView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScoringPopupFactoryTest {
    private Activity activity;
    private int backs;
    private PopupWindow popup;

    @Before
    public void showPopup() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Callers dim the window before they show the popup.
        RatingPopupManager.getInstance().applyWindowAlpha(activity, 0.6f);
        popup = ScoringPopupFactory.createScoringPopup(activity, () -> backs++);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private View find(int id) {
        return popup.getContentView().findViewById(id);
    }

    /**
     * Registers a stub activity in the package manager shadow so the intent resolves to
     * packageName.
     */
    private void installAppFor(Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    private void assertClosed() {
        assertFalse(popup.isShowing());
        assertEquals(1, backs);
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void introFillsTheStarsOneByOneThenShowsTheTips() {
        StarCheckView first = (StarCheckView) find(R.id.pop_scoring_star_1_scv);
        // Right after showing, the first star is checked and the tips are hidden.
        assertTrue(first.checked);
        assertEquals(View.INVISIBLE, find(R.id.pop_scoring_tips_str).getVisibility());

        // Ten seconds of main-looper time lets the whole opening animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(View.VISIBLE, find(R.id.pop_scoring_tips_str).getVisibility());
        assertFalse(((StarCheckView) find(R.id.pop_scoring_star_5_scv)).checked);
    }

    @Test
    public void fiveStarsOpenTheStoreAndFewerOpenAMailAppWhereThereIsOne() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.chat.aitiming"));
        // Makes the store intent resolve, so the five-star commit has an app to open.
        installAppFor(market, "com.android.vending");

        find(R.id.pop_scoring_star_5_scv).performClick();
        find(R.id.pop_scoring_commit_tv).performClick();

        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // The shown flag is stored as true once the user commits.
        assertTrue(ConfigStore.getBoolean(activity, "isShowScoringPop"));
        assertClosed();

        // With no mail app, fewer stars open nothing, and the popup is still recorded and closed.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Resets the flag and counter and shows a new popup, as set-up does.
        ConfigStore.putBoolean(activity, "isShowScoringPop", false);
        backs = 0;
        showPopup();
        find(R.id.pop_scoring_star_3_scv).performClick();
        find(R.id.pop_scoring_commit_tv).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(ConfigStore.getBoolean(activity, "isShowScoringPop"));
        assertClosed();

        installAppFor(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example")), "com.example.mail");
        // Created but not shown; committing still starts the mail intent.
        popup = ScoringPopupFactory.createScoringPopup(activity, () -> backs++);
        find(R.id.pop_scoring_star_3_scv).performClick();
        find(R.id.pop_scoring_commit_tv).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
    }

    @Test
    public void closingCallsBackOnceAndUndimsTheWindow() {
        find(R.id.pop_scoring_close_iv).performClick();

        assertClosed();
    }
}
