/*
 * Plays single logos on PlayScreen, reached through MainScreen, Level and Logo as the game opens
 * them. The tests check what a right or wrong answer, the hints and the lifeline store, and which
 * screen follows. Answers are entered by tapping letter buttons as a player would, and the points,
 * stars and lock states are read back from the tables.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;

import org.junit.Test;

public class PlayScreenTest extends GameTestCase {

    /** PlayScreen for a logo of the first level, as Logo starts it. */
    private PlayScreen play(int position) {
        Logo logo = logo(0);
        clickItem((GridView) logo.findViewById(R.id.gridview_logo), position);
        // Logo's started intent carries the logo's extras, so PlayScreen receives them just as it
        // does in the game.
        return start(PlayScreen.class, shadowOf(logo).getNextStartedActivity());
    }

    /** Taps the letter buttons that spell the word. */
    private static void spell(PlayScreen play, String word) {
        ViewGroup letters = play.findViewById(R.id.gl_letters);
        for (char c : word.toCharArray()) {
            for (int i = 0; i < letters.getChildCount(); i++) {
                TextView letter = (TextView) letters.getChildAt(i);
                // Only visible buttons are tapped, and the break taps one button per character, so
                // a letter that appears twice in a word needs two buttons.
                if (letter.getVisibility() == View.VISIBLE && letter.getText().toString().equals(String.valueOf(c))) {
                    click(letter);
                    break;
                }
            }
        }
    }

    private static String answer(PlayScreen play) {
        // texts() ends each slot's text with a newline, so removing the newlines leaves the answer
        // as one word; empty slots add nothing.
        return texts(play.findViewById(R.id.ll_answer)).replace("\n", "");
    }

    @Test
    public void rightAnswerOnTheLastHighlightedLogoOpensTheNextLevel() {
        seededHome();
        // With the first logo solved, NOVA, the second, is the last one the level asks for.
        // Solving it starts Logo with id 2 and level 1, gives 5 stars without help, brings the
        // total to 200 at 100 per solve, and opens level 2, where 1 marks an open level.
        logos().SolveLogo_f(1);
        PlayScreen play = play(1);
        spell(play, "NOVA");
        Intent logo = shadowOf(play).getNextStartedActivity();
        assertEquals(Logo.class.getName(), logo.getComponent().getClassName());
        assertEquals(2, logo.getIntExtra("intent_logoid", 0));
        assertEquals(1, logo.getIntExtra(BaseClass.intentlevel_id, 0));
        Model_logo nova = logos().getAllLogo(1).get(1);
        assertEquals(1, nova.getIs_solved());
        assertEquals(5, nova.getLogostar());
        assertEquals(200, master().Grand_Total());
        assertEquals(1, levels().getLevelDetails(1).get(1).getIslock());

        // Reopening the solved logo shows its answer filled in and no letter buttons.
        PlayScreen solved = play(1);
        assertEquals("NOVA", answer(solved));
        assertEquals(0, ((ViewGroup) solved.findViewById(R.id.gl_letters)).getChildCount());
    }

    @Test
    public void wrongAnswerStoresNothingAndLettersCanBeTakenBack() {
        seededHome();
        PlayScreen play = play(0);
        // PEXA has APEX's letters in the wrong order, so nothing is stored and no screen opens.
        spell(play, "PEXA");
        assertNull(shadowOf(play).getNextStartedActivity());
        assertEquals(0, logos().getAllLogo(1).get(0).getIs_solved());
        assertEquals(0, levels().getLevelDetails(1).get(1).getIslock());
        ViewGroup slots = play.findViewById(R.id.ll_answer);
        // Tapping each filled slot takes its letter back, which leaves the answer empty.
        for (int i = 0; i < slots.getChildCount(); i++) {
            click(slots.getChildAt(i));
        }
        assertEquals("", answer(play));
        spell(play, "APEX");
        assertEquals(1, logos().getAllLogo(1).get(0).getIs_solved());

        PlayScreen back = play(2);
        click(back.findViewById(R.id.img_back));
        Intent logo = shadowOf(back).getNextStartedActivity();
        assertEquals(Logo.class.getName(), logo.getComponent().getClassName());
        assertEquals(1, logo.getIntExtra(BaseClass.intentlevel_id, 0));
    }

    @Test
    public void hintsAndTheLifelineCostTheirPriceOnceAndAStarEach() {
        seededHome();
        PlayScreen play = play(0);
        click(play.findViewById(R.id.btn_firsthint));
        // The second tap shows the hint again without a second charge: the total is -10, and one
        // first hint is counted.
        click(play.findViewById(R.id.btn_firsthint));
        assertEquals("Top of a mountain", ((TextView) play.findViewById(R.id.txt_hint)).getText().toString());
        Tbl_Master master = master();
        assertEquals(-10, master.Grand_Total());
        assertEquals(1, master.TotalFHused());
        click(play.findViewById(R.id.btn_secondhint));
        click(play.findViewById(R.id.btn_lifeline));
        assertEquals(Intent.ACTION_SEND, shadowOf(play).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The second hint and the lifeline together take 50 more, bringing the total to -60.
        assertEquals(-60, master().Grand_Total());
        assertEquals(1, master().TotalFBlifelineHused());
        spell(play, "APEX");
        // Solving after all three helps gives 2 stars and still adds 100, taking the total from
        // -60 to 40.
        assertEquals(2, logos().getAllLogo(1).get(0).getLogostar());
        assertEquals(40, master().Grand_Total());
    }
}
