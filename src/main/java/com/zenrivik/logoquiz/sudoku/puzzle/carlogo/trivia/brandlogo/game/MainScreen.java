/*
 * Lists level groups in a grid loaded from Tbl_Level_Group. Tapping a group whose getIslocked()
 * returns 1 opens Level with the group's id and name. For any other group, the screen either
 * offers to unlock it when Tbl_Master.Grand_Total() is at least 10000, or shows a dialog saying
 * more points are needed. Unlocking re-reads the groups and rebinds the grid. The table helpers
 * and the MediaPlayer created in onCreate are released in onDestroy.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Adapter.AdatperGroup;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.DialogBox;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Level_Group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_level;

import java.util.ArrayList;

public class MainScreen extends Activity {
    GridView gridview_group;
    AdatperGroup adapter_group;
    Tbl_Level_Group tbl_level_group;
    ArrayList<Model_group> array_group_image;
    ImageView img_back, img_home;
    CoordinatorLayout coordinatorLayout;
    DialogBox dialogBox;
    BaseClass baseclass;
    Tbl_Master tbl_master;
    Tbl_level tbl_level;
    Tbl_Logo tbl_logo;
    MediaPlayer mPlayer;
    BaseClass baseClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        baseclass = new BaseClass();
        dialogBox = new DialogBox();
        img_back = (ImageView) findViewById(R.id.img_back);
        img_home = (ImageView) findViewById(R.id.img_home);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        gridview_group = (GridView) findViewById(R.id.gridview_group);
        array_group_image = new ArrayList<Model_group>();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tbl_level_group = new Tbl_Level_Group(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_level = new Tbl_level(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_logo = new Tbl_Logo(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        mPlayer = MediaPlayer.create(MainScreen.this, R.raw.startgame);

        // Runs the query on the main thread before the adapter is built, so the grid is filled as
        // soon as onCreate returns.
        array_group_image = tbl_level_group.getGroupImage();
        adapter_group = new AdatperGroup(getApplicationContext(), array_group_image);
        gridview_group.setAdapter(adapter_group);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainScreen.this, Home.class);
                startActivity(i);

            }
        });
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseclass.callAndFinishActivity(MainScreen.this, Home.class, null);
            }
        });
        gridview_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Declared final because the Yes listener below captures it after this method has
                // returned.
                final int levelgroupID = array_group_image.get(position).getLevel_group_id();
                String groupname = array_group_image.get(position).getLevel_group_name();
                // Only the value 1 opens the group; any other value falls through to the points
                // check.
                if (array_group_image.get(position).getIslocked() == 1) {
                    Intent i = new Intent(MainScreen.this, Level.class);
                    i.putExtra(BaseClass.intentGroupLevelid, levelgroupID);
                    i.putExtra(BaseClass.intentGroupLevelName, groupname);
                    startActivity(i);
                } else if (tbl_master.Grand_Total() >= 10000) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainScreen.this);
                    builder.setMessage("$10000 game points will be deducted!");
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });


                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // After the unlock, the groups are queried again and a new adapter is
                            // set, so the tapped cell shows its new state and opens Level on the
                            // next tap.
                            tbl_level_group.UnlockGroupLevel(levelgroupID);
                            array_group_image = tbl_level_group.getGroupImage();
                            adapter_group = new AdatperGroup(getApplicationContext(), array_group_image);
                            gridview_group.setAdapter(adapter_group);
                            adapter_group.notifyDataSetChanged();
                        }
                    });

                    builder.create();
                    builder.show();
                } else {
                    DialogBox.dialog(MainScreen.this, "10000 points needed, let’s solve few more puzzles to unlock!");
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Overriding without calling super ignores the system Back key. img_back starts Home without
     * finishing this screen, while img_home goes through callAndFinishActivity.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Closes all four table helpers that were opened in onCreate and releases the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        tbl_level_group.close();
        tbl_level.close();
        tbl_master.close();
        tbl_logo.close();
        // The list is cleared after the helpers are closed; it is not used again after this point.
        array_group_image.clear();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
