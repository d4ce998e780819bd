package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Level_Group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_level;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as Android does (the launcher activity, then each activity it starts) and reads
 * what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    final Context context = RuntimeEnvironment.getApplication();

    /** The launcher activity, started from the launcher's intent. */
    SplashScreen splash() {
        return splashController().get();
    }

    /** The same, with its controller, to pause and resume it as Android does. */
    ActivityController<SplashScreen> splashController() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup();
    }

    /** Launches SplashScreen; skipWait skips its timed progress, as a second run of its task does. */
    Intent launch(boolean skipWait) {
        SplashScreen splash = splash();
        if (skipWait) {
            ReflectionHelpers.setField(splash, "mProgressStatus", 100);
        }
        idle(1800);
        return awaitStarted(splash);
    }

    /** First-run seeding, then the Home screen it opens. */
    Home seededHome() {
        return start(Home.class, launch(true));
    }

    Intent awaitStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    /** Waits for the AsyncTask that fills a list or grid to hand it its adapter. */
    <T extends AdapterView<?>> T awaitAdapter(T view) {
        waitFor(() -> view.getAdapter() != null, 10000);
        assertNotNull(view.getAdapter());
        return view;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        view.performClick();
        idle(0);
    }

    /** Taps an item of a list or grid with the view its adapter makes for it. */
    static void clickItem(AdapterView<?> view, int position) {
        view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
        idle(0);
    }

    /** The latest dialog shown with this message, or null. */
    static AlertDialog dialog(String message) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) shown.get(i)).getMessage()))) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(0);
    }

    /** The texts shown in a layout, such as a snackbar's. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** A group's Level screen as MainScreen opens it, its list filled. */
    Level level(int position) {
        MainScreen main = start(MainScreen.class, new Intent());
        clickItem((AdapterView<?>) main.findViewById(R.id.gridview_group), position);
        Level level = start(Level.class, shadowOf(main).getNextStartedActivity());
        awaitAdapter((AdapterView<?>) level.findViewById(R.id.lvlevel));
        return level;
    }

    /** A level's Logo screen of the first group as Level opens it, its grid filled. */
    Logo logo(int position) {
        Level level = level(0);
        clickItem((AdapterView<?>) level.findViewById(R.id.lvlevel), position);
        Logo logo = start(Logo.class, shadowOf(level).getNextStartedActivity());
        awaitAdapter((AdapterView<?>) logo.findViewById(R.id.gridview_logo));
        return logo;
    }

    /** The link that the activity last opened with ACTION_VIEW. */
    static String viewed(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    Tbl_Master master() {
        return new Tbl_Master(context, "logofun.db", null, 1);
    }

    Tbl_Logo logos() {
        return new Tbl_Logo(context, "logofun.db", null, 1);
    }

    Tbl_level levels() {
        return new Tbl_level(context, "logofun.db", null, 1);
    }

    Tbl_Level_Group groups() {
        return new Tbl_Level_Group(context, "logofun.db", null, 1);
    }

    /** Runs the main looper until the condition holds or the time is up. */
    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
