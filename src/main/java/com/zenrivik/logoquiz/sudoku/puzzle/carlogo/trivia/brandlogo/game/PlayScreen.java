/*
 * Runs one logo question. onCreate reads the logo's row and level details from the intent extras,
 * then builds one answer slot for each non-space letter of the name and one button for each
 * character of similarcharacter. Taps move letters between the grid and the first empty slot, and
 * slotLetters tracks which button sits in which slot. When every slot is full and right,
 * checkAnswer marks the logo solved in Tbl_Logo, may open the next level in Tbl_level and returns
 * to Logo. The back icon also returns to Logo with the same level extras.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.SharedPrefrenceUtil;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_level;

/**
 * One logo to guess. Letter buttons fill the answer slots; a full answer is checked against the
 * logo's name, ignoring case and spaces. Hints and the lifeline cost points the first time they are
 * used on a logo, and each use costs a star.
 */
public class PlayScreen extends Activity {
    ImageView img_logo, img_back, img_home;
    LinearLayout ll_answer;
    GridLayout gl_letters;
    TextView txt_hint;
    Button btn_firsthint, btn_secondhint, btn_lifeline;
    Tbl_Logo tbl_logo;
    Tbl_level tbl_level;
    BaseClass baseclass;
    int logo_id, levelid, is_solved, firstHintPoint, secondHintPoint, intentLevelGroupID;
    String logo_image, logo_name, firsthint, secondhint, similarcharacter, intentLevelName, intentGroupLevelName;
    String answer;
    /**
     * slots[i] shows the letter at position i of answer; slots and slotLetters are both created
     * with answer's length.
     */
    TextView[] slots;
    // The letter button that filled each slot, null while the slot is empty
    Button[] slotLetters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_screen);

        baseclass = new BaseClass();
        img_logo = (ImageView) findViewById(R.id.img_logo);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_home = (ImageView) findViewById(R.id.img_home);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
        gl_letters = (GridLayout) findViewById(R.id.gl_letters);
        txt_hint = (TextView) findViewById(R.id.txt_hint);
        btn_firsthint = (Button) findViewById(R.id.btn_firsthint);
        btn_secondhint = (Button) findViewById(R.id.btn_secondhint);
        btn_lifeline = (Button) findViewById(R.id.btn_lifeline);
        tbl_logo = new Tbl_Logo(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_level = new Tbl_level(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);

        // logo_name and similarcharacter are used below with no null check, so the intent has to
        // carry both.
        Bundle extras = getIntent().getExtras();
        logo_id = extras.getInt("logo_id");
        levelid = extras.getInt("levelid");
        logo_image = extras.getString("logo_image");
        logo_name = extras.getString("logo_name");
        is_solved = extras.getInt("is_solved");
        firsthint = extras.getString("firsthint");
        secondhint = extras.getString("secondhint");
        firstHintPoint = extras.getInt("firstHintPoint");
        secondHintPoint = extras.getInt("secondHintPoint");
        similarcharacter = extras.getString("similarcharacter");
        intentLevelGroupID = extras.getInt("intentLevelGroupID");
        intentLevelName = extras.getString("intentLevelName");
        intentGroupLevelName = extras.getString(BaseClass.intentGroupLevelName);

        ((TextView) findViewById(R.id.txt_heading)).setText(intentLevelName);
        // logo_image is a drawable resource name, looked up at run time, not a resource id.
        img_logo.setImageResource(getResources().getIdentifier(logo_image, "drawable", getPackageName()));
        // Spaces are dropped so each slot holds one letter: a name "AB CD" gives answer "ABCD" and
        // four slots.
        answer = logo_name.replace(" ", "");
        slots = new TextView[answer.length()];
        slotLetters = new Button[answer.length()];
        // slot and letter sizes in dp
        final float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < slots.length; i++) {
            final int slot = i;
            slots[i] = new TextView(this);
            slots[i].setGravity(Gravity.CENTER);
            slots[i].setTextSize(22);
            slots[i].setTextColor(Color.BLACK);
            slots[i].setBackgroundColor(Color.LTGRAY);
            // At density 2.0 a slot is 72 by 88 pixels; the 2-pixel margins are raw pixels and do
            // not scale.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (36 * dp), (int) (44 * dp));
            params.setMargins(2, 2, 2, 2);
            ll_answer.addView(slots[i], params);
            slots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giveBack(slot);
                }
            });
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseclass.callAndFinishActivity(PlayScreen.this, Logo.class, levelBundle());
            }
        });
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseclass.callAndFinishActivity(PlayScreen.this, Home.class, null);
            }
        });

        // A solved logo shows its answer and takes no input.
        if (is_solved == 1) {
            // The slot listeners are already attached, but slotLetters stays all null, so taps on
            // these slots change nothing.
            for (int i = 0; i < slots.length; i++) {
                slots[i].setText(String.valueOf(answer.charAt(i)));
            }
            btn_firsthint.setVisibility(View.GONE);
            btn_secondhint.setVisibility(View.GONE);
            btn_lifeline.setVisibility(View.GONE);
            return;
        }

        // Repeated characters give repeated buttons; the logo can only be solved when this string
        // holds at least as many of each letter as answer needs, ignoring case.
        for (char c : similarcharacter.toCharArray()) {
            final Button letter = new Button(this);
            letter.setText(String.valueOf(c));
            letter.setMinimumWidth(0);
            letter.setMinWidth(0);
            gl_letters.addView(letter, (int) (48 * dp), (int) (48 * dp));
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fillNextSlot(letter);
                }
            });
        }

        // The labels show each hint's price; Grand_Total in Tbl_Master takes first_hint_point or
        // secon_hint_point off the total once the matching used flag is 1.
        btn_firsthint.setText("Hint 1 (-" + firstHintPoint + ")");
        btn_secondhint.setText("Hint 2 (-" + secondHintPoint + ")");
        btn_lifeline.setText("Ask friends");
        btn_firsthint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of UseHelp_f is not read, so the hint text shows on every tap while
                // the used flag, and so the price, is set only once.
                tbl_logo.UseHelp_f(logo_id, Tbl_Logo.FIRST_HINT_USED);
                txt_hint.setText(firsthint);
            }
        });
        btn_secondhint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbl_logo.UseHelp_f(logo_id, Tbl_Logo.SECOND_HINT_USED);
                txt_hint.setText(secondhint);
            }
        });
        btn_lifeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbl_logo.UseHelp_f(logo_id, Tbl_Logo.LIFE_LINE_USED);
                BaseClass.share_intent(PlayScreen.this, "Help me guess this logo in " + getString(R.string.app_name)
                        + ": " + answer.length() + " letters from " + similarcharacter + ". " + getString(R.string.strRedirectToPlayStore));
            }
        });
    }

    /**
     * Puts the letter in the lowest-numbered empty slot, so after slot 2 of 5 is emptied the next
     * tap refills slot 2. INVISIBLE hides the button but keeps its grid cell, so the other letters
     * do not shift. When every slot is full the tap is ignored and the button stays.
     */
    private void fillNextSlot(Button letter) {
        for (int i = 0; i < slots.length; i++) {
            if (slotLetters[i] == null) {
                slotLetters[i] = letter;
                slots[i].setText(letter.getText());
                letter.setVisibility(View.INVISIBLE);
                checkAnswer();
                return;
            }
        }
    }

    /**
     * Undoes fillNextSlot for one slot: the button that filled it shows again and the slot is
     * marked empty.
     */
    private void giveBack(int slot) {
        if (slotLetters[slot] != null) {
            slotLetters[slot].setVisibility(View.VISIBLE);
            slotLetters[slot] = null;
            slots[slot].setText("");
        }
    }

    // Runs once every slot is filled.
    private void checkAnswer() {
        // The guess is built in slot order and compared ignoring case, so a letter "a" matches an
        // answer "A".
        StringBuilder guess = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            if (slotLetters[i] == null) {
                return;
            }
            guess.append(slots[i].getText());
        }
        if (!guess.toString().equalsIgnoreCase(answer)) {
            // A wrong full answer only shakes the slots; the letters stay until the player taps
            // slots to give them back.
            ll_answer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shakelevel));
            return;
        }
        // The logo is marked solved before the count, so it no longer counts as unsolved. When the
        // level has no logos with unlock_level 1, the count is 0 and the first solve opens the
        // next level.
        tbl_logo.SolveLogo_f(logo_id);
        if (tbl_logo.CountUnsolvedUnlockLogo(levelid) == 0) {
            tbl_level.UnlockNextLevel(levelid);
        }
        // Sound plays only when the Issound setting is true, and an unset setting counts as off;
        // MediaPlayer.create returns null when no player can be made.
        if (SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.Issound, false)) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.startgame);
            if (player != null) {
                player.start();
            }
        }
        Bundle bundle = levelBundle();
        // Only a solve adds intent_logoid, the solved logo's id; the back icon sends the level
        // extras without it.
        bundle.putInt("intent_logoid", logo_id);
        baseclass.callAndFinishActivity(PlayScreen.this, Logo.class, bundle);
    }

    // The extras that Logo reads for this level
    private Bundle levelBundle() {
        // Back and a solve both build their extras here, so Logo is sent the same keys on both
        // paths.
        Bundle bundle = new Bundle();
        bundle.putInt(BaseClass.intentlevel_id, levelid);
        bundle.putInt("intentLevelGroupID", intentLevelGroupID);
        bundle.putString("intentLevelName", intentLevelName);
        bundle.putString(BaseClass.intentGroupLevelName, intentGroupLevelName);
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tbl_logo.close();
        tbl_level.close();
    }
}
