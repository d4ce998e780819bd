/*
 * Walks the game's screens in the order a player meets them and prints each screen's texts, the
 * dialogs shown, the statistics, and the sizes of the group, level and logo lists. It asserts
 * nothing beyond what GameTestCase's helpers check.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the game under Robolectric from its launcher activity on a fresh database, follows the
 * screens it opens, and prints what each shows (README: mvn -q test -Dtest=RunGame).
 */
public class RunGame extends GameTestCase {

    @Test
    public void run() {
        SplashScreen splash = splash();
        show(splash);
        // The splash's timed progress runs for 1800 ms of looper time before its dialog is read
        // and Home is started.
        idle(1800);
        showDialog();
        Home home = start(Home.class, awaitStarted(splash));
        show(home);
        showDialog();
        click(home.findViewById(R.id.img_statatics));
        System.out.println("  statistics dialog: " + texts(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).replace("\n", " "));
        click(home.findViewById(R.id.img_playbtn));
        MainScreen main = start(MainScreen.class, shadowOf(home).getNextStartedActivity());
        show(main);
        System.out.println("  groups in the grid: " + main.array_group_image.size());
        Level level = level(0);
        show(level);
        ListView list = level.findViewById(R.id.lvlevel);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's texts are trimmed, and every inner newline is replaced with the ", logos
            // left: " label, so the row prints as a single line.
            System.out.println("  level row: " + texts(list.getAdapter().getView(i, null, list)).trim().replace("\n", ", logos left: "));
        }
        Logo logo = logo(0);
        show(logo);
        System.out.println("  logos in the grid: " + logo.array_logo.size());
    }

    private static void show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + indent(texts(activity.getWindow().getDecorView())));
    }

    private static void showDialog() {
        System.out.println("  dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static String indent(String lines) {
        // Trims the text, then turns every run of newlines into one prefixed line break, so the
        // blank lines that empty views leave behind drop out.
        return "  | " + lines.trim().replaceAll("\n+", "\n  | ");
    }
}
