/*
 * Checks start-up through SplashScreen: the first launch seeds the database and opens Home, and
 * later launches skip the seeding. Pausing the splash holds Home back until the splash resumes,
 * and the drop button empties the logo table.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_Level;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;

public class StartTest extends GameTestCase {

    @Test
    public void firstStartSeedsTheGameThenLaterStartsGoStraightHome() {
        // launch(false) lets the timed progress run, as it does on a real first start.
        Intent home = launch(false);
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        Tbl_Master master = master();
        assertEquals(Integer.valueOf(1), master.get_Entrycheck());
        // Seeding yields 12 logos in 4 levels over 2 groups; only the first group is open, and its
        // first level has all 3 of its logos left.
        assertEquals(12, logos().CountLOGO());
        assertEquals(4, master.TotalLevel());
        ArrayList<Model_group> groups = groups().getGroupImage();
        assertEquals(2, groups.size());
        assertEquals(1, groups.get(0).getIslocked());
        assertEquals(0, groups.get(1).getIslocked());
        // the first level of each group is open
        assertEquals(2, master.TotallevelUnlock());
        ArrayList<Model_Level> levels = levels().getLevelDetails(groups.get(0).getLevel_group_id());
        assertEquals(1, levels.get(0).getIslock());
        assertEquals(0, levels.get(1).getIslock());
        assertEquals("3", levels.get(0).getTotal_remain_logo());

        assertNotNull(dialog("Preparing Game, Please wait"));
        // Clearing the shown dialogs lets the second launch show that it puts up no preparing
        // dialog and adds no logos.
        ShadowDialog.reset();
        assertEquals(Home.class.getName(), launch(false).getComponent().getClassName());
        assertNull("seeded again", dialog("Preparing Game, Please wait"));
        assertEquals(12, logos().CountLOGO());
    }

    @Test
    public void leavingTheSplashKeepsTheAppAliveAndHomeOpensOnReturn() {
        launch(true);
        ActivityController<SplashScreen> splash = splashController();
        // While paused, the splash keeps the process alive and starts nothing, even after its
        // usual wait; resuming lets it go on to Home.
        splash.pause();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(1800);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        splash.resume();
        idle(1800);
        assertEquals(Home.class.getName(), awaitStarted(splash.get()).getComponent().getClassName());
    }

    @Test
    public void dropTableButtonDropsTheLogoTable() {
        launch(true);
        // A second splash, created after seeding, is used only for its drop-table button.
        click(splash().findViewById(R.id.btn_droptable));
        assertEquals(0, logos().CountLOGO());
    }
}
