/*
 * Drives the Home screen through GameTestCase's helpers and checks what it stores in the database
 * and preferences and what it shows: the once-a-day points bonus and its snackbars, the sound
 * toggle, the statistics dialog and reset, sharing, store links and the rotating banner, the help
 * and exit dialogs, and the sign-in state. Most tests start from seededHome(), so the seeded
 * database is in place and Home is already shown. Each test reads totals back through fresh table
 * objects from master(), logos(), levels() and groups().
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.SharedPrefrenceUtil;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Locale;

public class HomeTest extends GameTestCase {

    @Test
    public void dailyPointsComeOnceADayWithASnackbar() {
        launch(true);
        // The Tbl_Master is built only for its side effect and then dropped, ahead of the direct
        // use of its static database_helper on the next line.
        master();
        // Backdating the stored date makes Home see a new day, so it grants the daily 1000 points;
        // the second start at the end finds today's date, and the total stays at 1000.
        Tbl_Master.database_helper.execSQL("update " + Tbl_Master.TABLENAME_MASTER + " set " + Tbl_Master.MASTER_DATE + "=?", new Object[]{"2000-1-31"});
        Home home = start(Home.class, new Intent());
        assertEquals(1000, master().Grand_Total());
        // The snackbars come on a timer, so the main looper is run forward before the coordinator
        // layout's texts are read.
        idle(3000);
        assertTrue(texts(home.findViewById(R.id.coordinatorLayout)).contains("Congratulation you have got 1000 game points!"));
        assertEquals(Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH), home.day_name);
        idle(3000);
        // The sharing reminder is expected only when the day name is Sunday, so the check holds on
        // any weekday.
        assertEquals(home.day_name.equals("Sunday"), texts(home.findViewById(R.id.coordinatorLayout)).contains("Get 10000 game points every time when you share!"));
        start(Home.class, new Intent());
        assertEquals(1000, master().Grand_Total());
    }

    @Test
    public void soundIconsSwapAndTheChoiceIsKept() {
        Home home = seededHome();
        View sound = home.findViewById(R.id.img_sound);
        View nosound = home.findViewById(R.id.img_nosound);
        assertEquals(View.GONE, sound.getVisibility());
        // Only the no-sound icon shows at first; tapping it swaps the icons, and a new Home shows
        // the stored choice.
        click(nosound);
        assertEquals(View.VISIBLE, sound.getVisibility());
        assertEquals(View.GONE, nosound.getVisibility());
        Home next = start(Home.class, new Intent());
        assertEquals(View.VISIBLE, next.findViewById(R.id.img_sound).getVisibility());
        click(next.findViewById(R.id.img_sound));
        assertEquals(View.VISIBLE, next.findViewById(R.id.img_nosound).getVisibility());
        // After the sound icon is tapped, Issound is stored as false; it is read with true as the
        // default, so an unset key would fail the check.
        assertFalse(SharedPrefrenceUtil.getPrefrence(context, SharedPrefrenceUtil.Issound, true));
    }

    @Test
    public void statisticsShowTheGameAndResetPutsItBack() {
        Home home = seededHome();
        Tbl_Logo logos = logos();
        // The setup is one logo solved after its first hint, UnlockNextLevel(1), extra points and
        // the second group opened, and the statistics dialog reads all of these back.
        logos.UseHelp_f(1, Tbl_Logo.FIRST_HINT_USED);
        logos.SolveLogo_f(1);
        levels().UnlockNextLevel(1);
        master().IncrementOrDecrementEverdayPoints_F(10000, 0);
        groups().UnlockGroupLevel(2);
        click(home.findViewById(R.id.img_statatics));
        View stats = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The fields run in shown()'s order: points, stars, levels open out of 4, logos solved out
        // of 12, then counts of first hints, second hints and lifelines; the 3 open levels are the
        // 2 seeded ones plus the one unlocked above.
        assertEquals("90 4 3/4 1/12 1 0 0", shown(stats));

        click(stats.findViewById(R.id.img_reset));
        // The dialog is found by its exact message, and only its positive button performs the
        // reset.
        clickButton(dialog("Reset will start the game from beginning, you will lose all your collections.\nAre you sure you want to reset game?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(texts(home.findViewById(R.id.coordinatorLayout)).contains("Reset is done!"));
        click(home.findViewById(R.id.img_statatics));
        // After the reset the points read 10000, only the 2 seeded levels are open, nothing is
        // solved, and the second group is locked again.
        assertEquals("10000 0 2/4 0/12 0 0 0", shown(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()));
        assertEquals(0, groups().getGroupImage().get(1).getIslocked());
    }

    /**
     * Joins the statistics fields with single spaces in a fixed order, so that one string compares
     * the whole dialog.
     */
    private static String shown(View stats) {
        StringBuilder all = new StringBuilder();
        for (int id : new int[]{R.id.txt_totalPoints, R.id.txt_totalStar, R.id.txt_totalLevelUnlock, R.id.txt_totalLogoSolved,
                R.id.txt_fhused, R.id.txt_shused, R.id.txt_lifelineused}) {
            all.append(all.length() == 0 ? "" : " ").append(((TextView) stats.findViewById(id)).getText());
        }
        return all.toString();
    }

    @Test
    public void shareGives10000PointsAndOpensTheShareSheet() {
        Home home = seededHome();
        click(home.findViewById(R.id.img_share));
        // The 10000 points are granted on the positive button; the started chooser intent carries
        // the ACTION_SEND intent in EXTRA_INTENT.
        clickButton(dialog("Get 10000 points on sharing with Friends & Family!"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(10000, master().Grand_Total());
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.share_msg), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeLinksAndTheBannerSteppingThroughTen() {
        Home home = seededHome();
        ImageView banner = home.findViewById(R.id.img_adbanner);
        // The first Home shows banner 1 and stores 2, so the preference holds the next banner to
        // show.
        assertEquals(R.drawable.speedytruck_1, shadowOf(banner.getDrawable()).getCreatedFromResId());
        assertEquals(2, SharedPrefrenceUtil.getPrefrence(context, SharedPrefrenceUtil.randomAPPBanner, 0));
        click(banner);
        assertEquals(home.getString(R.string.speedytruck_1), viewed(home));
        click(home.findViewById(R.id.img_rate));
        assertEquals(home.getString(R.string.strRedirectToPlayStore), viewed(home));
        click(home.findViewById(R.id.img_more));
        assertTrue(viewed(home).contains("store/search"));

        // Storing 10 makes the next Home show the tenth banner and wrap the stored value back to
        // 1.
        SharedPrefrenceUtil.setPrefrence(context, SharedPrefrenceUtil.randomAPPBanner, 10);
        Home next = start(Home.class, new Intent());
        ImageView last = next.findViewById(R.id.img_adbanner);
        assertEquals(R.drawable.new_logo_qui10, shadowOf(last.getDrawable()).getCreatedFromResId());
        assertEquals(1, SharedPrefrenceUtil.getPrefrence(context, SharedPrefrenceUtil.randomAPPBanner, 0));
        click(last);
        assertEquals(next.getString(R.string.new_logo_qui10), viewed(next));
    }

    @Test
    public void helpDialogAndBackAsksBeforeLeaving() {
        Home home = seededHome();
        click(home.findViewById(R.id.img_help));
        assertNotNull(dialog(home.getString(R.string.help_text)));
        // The negative button leaves Home running, and only the positive one finishes it.
        home.onBackPressed();
        clickButton(dialog("Are you sure you want to exit?"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        clickButton(dialog("Are you sure you want to exit?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void playGamesNeverSignsInSoTheLeaderboardSaysSo() {
        Home home = seededHome();
        // The sign-in error dialog is already up once Home opens, because the client never signs
        // in here.
        AlertDialog signin = dialog(home.getString(R.string.signin_other_error));
        assertNotNull(signin);
        click(home.findViewById(R.id.img_leaderboard));
        assertNotNull(dialog("Sorry,You are not signin!"));
        click(home.findViewById(R.id.sign_in_button));
        // A fresh sign-in attempt shows a new error dialog, a different instance from the first
        // one.
        assertTrue(dialog(home.getString(R.string.signin_other_error)) != signin);
        // as the client reports a connection, sign-out shows; signing out shows sign-in again
        home.onConnected(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.sign_out_button).getVisibility());
        click(home.findViewById(R.id.sign_out_button));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sign_in_button).getVisibility());
    }
}
