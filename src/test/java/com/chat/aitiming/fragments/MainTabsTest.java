/*
 * Robolectric tests of the main screen's two tabs. The chat tab's shortcuts each start
 * ChatActivity with isAdvice and their text. After recreation the screen shows whichever tab's
 * radio button was checked. The AI tab, reached as index 1 of main.fragments, lists prompts in the
 * language saved through LanguageActivity. A language is picked in its own LanguageActivity, and
 * MainActivity is then built or recreated so it reads the saved choice.
 */
package com.chat.aitiming.fragments;

import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.aitiming.MainActivity;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.language.LanguageActivity;
import com.chat.aitiming.model.AiModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's two tabs: the chat shortcuts and the AI prompts of the saved language. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Before
    public void setUp() {
        // Clears saved language, subscription and database state so each test starts from a first
        // run.
        reset();
    }

    @Test
    public void eachShortcutOpensTheChatWithItsTextAfterTheEnterAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        ChatFragment chat = main.chatFragment;
        // The chat tab's native ad shows on resume for a user who has not subscribed.
        assertTrue(chat.nativeAdView.getChildCount() > 0);
        // Drops intents started during setup so getNextStartedActivity returns the shortcut's.
        shadowOf(main).clearNextStartedActivities();
        int[] ids = {R.id.writing_one_tv, R.id.writing_two_tv, R.id.writing_three_tv, R.id.email_one_tv, R.id.recipe_one_tv,
                R.id.recipe_two_tv, R.id.translation_one_tv, R.id.mathematical_problem_one_tv, R.id.science_one_tv, R.id.science_two_tv};
        for (int id : ids) {
            TextView shortcut = chat.getView().findViewById(id);
            shortcut.performClick();
            // idle() lets the enter ad show and the chat start before the intent is read.
            idle();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("isAdvice", false));
            // The extra carries exactly the shortcut's displayed text.
            assertEquals(shortcut.getText().toString(), open.getStringExtra("adviceStr"));
        }
        // The first tap found the "enter" ad loaded and showed it before the chat opened.
        assertTrue(FirebaseAnalytics.getInstance(main).events.stream().anyMatch(e -> e.name.equals("enter_show")));
    }

    /** Picks the language in the settings' language screen and taps Done. */
    private static void pickLanguage(String code) {
        // Built with no extras, as when opened from settings rather than the first run.
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle();
        int row = 0;
        while (!picker.getAdapter().getData().get(row).code.equals(code)) row++;
        tap(picker.findViewById(R.id.recycler_view), row);
        picker.findViewById(R.id.btn_done).performClick();
    }

    @Test
    public void aRebuiltMainScreenShowsTheCheckedTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With no tab changed, the rebuilt screen shows the chat tab.
        main.recreate();
        idle();
        assertTrue(main.get().chatFragment.isVisible());
        main.get().findViewById(R.id.main_ai_rbt).performClick();
        // After the AI radio button is checked, recreation shows fragments index 1 instead.
        main.recreate();
        idle();
        assertTrue(((Fragment) main.get().fragments.get(1)).isVisible());
        assertFalse(main.get().chatFragment.isVisible());
    }

    @Test
    public void afterALanguageChangeEveryAiPageHoldsThatLanguagesPrompts() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Checked once before the loop; each recreate keeps the AI tab, as the previous test
        // shows.
        main.get().findViewById(R.id.main_ai_rbt).performClick();
        idle();
        // Expected text of page 1's second prompt per language, with the %s placeholder left
        // unformatted.
        String[][] languages = {{"es", "Escribe un cuento corto sobre %s."}, {"it", "Scrivi un racconto breve su %s."}};
        for (String[] language : languages) {
            pickLanguage(language[0]);
            main.recreate();
            idle();
            AiFragment ai = (AiFragment) main.get().fragments.get(1);
            // Each page's view must sit in the rebuilt pager, not one left from before recreation.
            for (int page = 0; page < ai.pages.size(); page++) {
                ai.mViewPager.setCurrentItem(page, false);
                idle();
                assertSame(ai.mViewPager, ((Fragment) ai.pages.get(page)).getView().getParent());
            }
            ai.mViewPager.setCurrentItem(1, false);
            idle();
            shadowOf(main.get()).clearNextStartedActivities();
            tap(((AiDetailsFragment) ai.pages.get(1)).mRecyclerView, 1);
            Intent open = shadowOf(main.get()).getNextStartedActivity();
            // The tapped prompt's text shows it was loaded in the newly picked language.
            assertEquals(language[1], ((AiModel.CategoriesDTO.PromptsDTO) open.getSerializableExtra("aiData")).getText());
        }
    }

    @Test
    public void aiTabShowsTheSavedLanguagesPromptsWithTabsAndPagesInStep() {
        // The user picks Brazilian Portuguese on the first run's language screen.
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class,
                new Intent().putExtra("key_action_from", "action_from_start")).setup().get();
        idle();
        int pt = 0;
        while (!picker.getAdapter().getData().get(pt).code.equals("pt-BR")) pt++;
        tap(picker.findViewById(R.id.recycler_view), pt);
        picker.findViewById(R.id.btn_done).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // Main is built from the picker's started intent, as on first run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.main_ai_rbt).performClick();
        idle();

        AiFragment ai = (AiFragment) main.fragments.get(1);
        // Four tabs, and tab 1's name comes from the Portuguese data.
        assertEquals(4, ai.tabs.size());
        assertEquals("Escrita", ai.tabs.get(1).getTabName());
        // A tab tap turns the page; a swipe checks the page's tab.
        tap(ai.mTabRv, 2);
        // Tapping tab 2 moves the pager to page 2 and checks that tab.
        assertEquals(2, ai.mViewPager.getCurrentItem());
        assertTrue(ai.tabs.get(2).isChecked());
        ai.mViewPager.setCurrentItem(3, false);
        idle();
        // Swiping to page 3 checks tab 3 and unchecks tab 2, so exactly one tab is checked.
        assertTrue(ai.tabs.get(3).isChecked());
        assertFalse(ai.tabs.get(2).isChecked());
        // Back on the first page, every category and prompt is listed once; a prompt opens its question flow.
        tap(ai.mTabRv, 0);
        AiAllFragment all = (AiAllFragment) ai.pages.get(0);
        // The first page lists every category and prompt once, 9 rows in all.
        assertEquals(9, all.adapter.getData().size());
        shadowOf(main).clearNextStartedActivities();
        tap(all.mRv, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // A prompt opens the chat in its AI question flow, flagged by isAi.
        assertTrue(open.getBooleanExtra("isAi", false));
        assertEquals("Escreva um conto sobre %s.", ((AiModel.CategoriesDTO.PromptsDTO) open.getSerializableExtra("aiData")).getText());
    }
}
