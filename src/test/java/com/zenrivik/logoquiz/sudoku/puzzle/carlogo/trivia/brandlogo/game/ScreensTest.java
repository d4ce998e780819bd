/*
 * Checks the screens between Home and play: buying the locked group on MainScreen, opening or
 * refusing levels on Level, how the Logo grid marks solved and highlighted logos, the rate prompt
 * on Logo, and the remove-ads purchase. Each test seeds the game, sets state directly through the
 * table helpers and opens the screen with GameTestCase's navigation. Dialogs are checked by their
 * exact messages, and started activities by their intents.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.StoreBilling;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends GameTestCase {

    @Test
    public void lockedGroupIsBoughtFor10000PointsOnlyWhenThePlayerHasThem() {
        seededHome();
        MainScreen main = start(MainScreen.class, new Intent());
        GridView grid = main.findViewById(R.id.gridview_group);
        assertEquals(2, grid.getAdapter().getCount());
        clickItem(grid, 1);
        // With no points the tap only shows the shortfall dialog, and the group stays locked, with
        // 0 marking a locked group.
        assertNotNull(dialog("10000 points needed, let’s solve few more puzzles to unlock!"));
        assertEquals(0, groups().getGroupImage().get(1).getIslocked());

        master().IncrementOrDecrementEverdayPoints_F(12000, 0);
        clickItem(grid, 1);
        // With 12000 points the tap asks first; confirming opens the group and leaves 12000 -
        // 10000 = 2000.
        clickButton(dialog("$10000 game points will be deducted!"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, groups().getGroupImage().get(1).getIslocked());
        assertEquals(2000, master().Grand_Total());
        // A third tap on the group, now open, starts Level with the group's name.
        clickItem(grid, 1);
        Intent level = shadowOf(main).getNextStartedActivity();
        assertEquals(Level.class.getName(), level.getComponent().getClassName());
        assertEquals("Brands", level.getStringExtra(BaseClass.intentGroupLevelName));
    }

    @Test
    public void levelListOpensOpenLevelsAndShakesLockedOnes() {
        seededHome();
        Tbl_Logo logos = logos();
        // Solving two of the first level's logos, one of them after its second hint, gives the
        // row's 9 stars (5 for the plain solve, 4 for the hinted one), 200 points at 100 each, and
        // 1 of the level's 3 logos left.
        logos.UseHelp_f(1, Tbl_Logo.SECOND_HINT_USED);
        logos.SolveLogo_f(1);
        logos.SolveLogo_f(2);
        Level level = level(0);
        assertEquals("Cars", ((TextView) level.findViewById(R.id.txt_heading)).getText().toString());
        // The ad view shows while remove-ads has not been bought.
        assertEquals(View.VISIBLE, level.findViewById(R.id.rladview).getVisibility());
        ListView list = level.findViewById(R.id.lvlevel);
        View open = list.getAdapter().getView(0, null, list);
        View locked = list.getAdapter().getView(1, null, list);
        assertEquals("9 200 1", text(open, R.id.txt_stars) + " " + text(open, R.id.txt_points) + " " + text(open, R.id.txt_logos));
        assertEquals(View.GONE, open.findViewById(R.id.imglock).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.imglock).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.img_star).getVisibility());

        // Tapping the locked row starts nothing and shows the snackbar; tapping the open row
        // starts Logo for level 1.
        clickItem(list, 1);
        assertNull(shadowOf(level).getNextStartedActivity());
        assertTrue(texts(level.findViewById(R.id.coordinatorLayout)).contains("Please solve highlighted Puzzle in previous level to unlock next level!"));
        clickItem(list, 0);
        Intent logo = shadowOf(level).getNextStartedActivity();
        assertEquals(Logo.class.getName(), logo.getComponent().getClassName());
        assertEquals(1, logo.getIntExtra(BaseClass.intentlevel_id, 0));

        // Back starts MainScreen.
        click(level.findViewById(R.id.img_back));
        assertEquals(MainScreen.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        // the Facebook interstitial's turn: it fails to load, so Home opens
        click(level.findViewById(R.id.img_home));
        assertEquals(Home.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        // On a second Level, the home button also starts Home, and it finishes that Level as well.
        Level other = level(0);
        click(other.findViewById(R.id.img_home));
        assertEquals(Home.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void logoGridMarksSolvedAndHighlightedLogosAndOpensPlayScreen() {
        seededHome();
        logos().UseHelp_f(1, Tbl_Logo.LIFE_LINE_USED);
        logos().SolveLogo_f(1);
        Logo logo = logo(0);
        GridView grid = logo.findViewById(R.id.gridview_logo);
        // The first level holds 3 logos. The one solved after its lifeline shows the four-star
        // image, the next, unsolved one is highlighted, and the third has neither.
        assertEquals(3, grid.getAdapter().getCount());
        View solved = grid.getAdapter().getView(0, null, grid);
        View highlighted = grid.getAdapter().getView(1, null, grid);
        View plain = grid.getAdapter().getView(2, null, grid);
        assertEquals(R.drawable.starfour, shadowOf(((ImageView) solved.findViewById(R.id.imgstarLogo)).getDrawable()).getCreatedFromResId());
        assertNull(solved.findViewById(R.id.ll_logo).getBackground());
        assertEquals(R.drawable.border_highlight, shadowOf(highlighted.findViewById(R.id.ll_logo).getBackground()).getCreatedFromResId());
        assertNull(plain.findViewById(R.id.ll_logo).getBackground());
        assertNull(((ImageView) plain.findViewById(R.id.imgstarLogo)).getDrawable());

        clickItem(grid, 1);
        Intent play = shadowOf(logo).getNextStartedActivity();
        assertEquals(PlayScreen.class.getName(), play.getComponent().getClassName());
        // The tapped highlighted logo passes its answer, its id and the first hint's price on to
        // PlayScreen.
        assertEquals("NOVA", play.getStringExtra("logo_name"));
        assertEquals(2, play.getIntExtra("logo_id", 0));
        assertEquals(10, play.getIntExtra("firstHintPoint", 0));
    }

    @Test
    public void ratePromptShowsForListedLogoIdsUntilYes() {
        seededHome();
        // The same intent stands for returning to Logo after solving logo 80; ShadowDialog.reset()
        // clears the shown dialogs, so dialog() finds only those of the next start.
        Intent solved = new Intent().putExtra(BaseClass.intentlevel_id, 1).putExtra("intent_logoid", 80);
        Logo logo = start(Logo.class, solved);
        // Declining keeps the prompt for the next start; accepting opens the store link, and later
        // starts show no prompt.
        clickButton(dialog("We appreciate your review, please rate us!"), AlertDialog.BUTTON_NEGATIVE);
        ShadowDialog.reset();
        logo = start(Logo.class, solved);
        clickButton(dialog("We appreciate your review, please rate us!"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(logo.getString(R.string.strRedirectToPlayStore), viewed(logo));
        ShadowDialog.reset();
        start(Logo.class, solved);
        assertNull(dialog("We appreciate your review, please rate us!"));
        // Logo id 81 gets no prompt.
        start(Logo.class, solved.putExtra("intent_logoid", 81));
        assertNull(dialog("We appreciate your review, please rate us!"));
    }

    @Test
    public void removeAdsIsStoredOnlyWhenTheStoreAnswersPaid() {
        Home home = seededHome();
        click(home.findViewById(R.id.imgInapp));
        InAppPurchase store = start(InAppPurchase.class, shadowOf(home).getNextStartedActivity());
        // Without a paid answer from StoreBilling, the purchase reports failure and nothing is
        // stored.
        click(store.findViewById(R.id.btn_removead));
        assertNotNull(dialog("The purchase was not completed."));
        assertEquals(0, master().GetRemoveAdStatus_f());
        // The switch is reset in finally, so a failing click cannot leave later tests in the paid
        // state.
        StoreBilling.setPaidForTest(true);
        try {
            click(store.findViewById(R.id.btn_removead));
        } finally {
            StoreBilling.setPaidForTest(false);
        }
        assertEquals(1, master().GetRemoveAdStatus_f());
        // Once remove-ads is stored, a Level opened afterwards hides its ad view.
        assertEquals(View.GONE, level(0).findViewById(R.id.rladview).getVisibility());
        click(store.findViewById(R.id.img_home));
        assertEquals(Home.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }
}
