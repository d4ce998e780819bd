/*
 * Launch screen that waits briefly and then either seeds the database or goes straight to Home.
 * onCreate opens four table helpers on one database, reads the master entry flag and the logo
 * count once, and builds a runnable. onResume posts that runnable after a delay and onPause
 * removes it. When the flag is 0, the runnable may drop the logo table and then starts
 * InsertDatadb. That task shows a progress dialog and steps progress to 100, then inserts groups,
 * levels, logos and a master row from array resources and runs the unlock updates. onPostExecute
 * rereads the flag and opens Home only when it is 1; any other starting flag opens Home directly.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Level_Group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class SplashScreen extends Activity {

    BaseClass baseclass;

    Button btn_droptable;

    Tbl_Master tbl_master;
    Tbl_Level_Group tbl_level_group;
    Tbl_level tbl_level;
    Tbl_Logo tbl_logo;
    /**
     * Shared by onResume and the background task. Once the task has raised it above 0, onResume
     * stops reposting the runnable, so coming back to the screen during seeding does not start a
     * second task.
     */
    private int mProgressStatus = 0;
    Calendar cal;
    String bid;
    Integer Isdata;
    int countlogo;
    ArrayList<String> array_levelGroupName;
    ArrayList<String> array_levelGroupImage;
    ArrayList<String> array_levelGrouplockImage;

    ArrayList<String> arraylevelname;
    ArrayList<String> arraylogoname;

    ArrayList<String> arraysimilarchar;
    ArrayList<String> arrayFirsthint;
    ArrayList<String> arraySecondhint;
    ArrayList<String> arraylogoimage;
    private Handler mHandler;
    private Runnable mRunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        baseclass = new BaseClass();
        btn_droptable = (Button) findViewById(R.id.btn_droptable);

        // All four helpers open the same database name and version from LogoFunDB, and onDestroy
        // closes all four.
        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_level_group = new Tbl_Level_Group(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_level = new Tbl_level(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_logo = new Tbl_Logo(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);

        // This button drops the logo table on demand, independently of the splash flow.
        btn_droptable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbl_logo.droplogotable();
            }
        });
        // The flag and logo count are read once here. The runnable uses these values, not fresh
        // reads, when it fires.
        Isdata = tbl_master.get_Entrycheck();
        countlogo = tbl_logo.CountLOGO();
        Log.i("isdata", "" + Isdata);
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {

                if (bid != null && bid.length() > 0) {
                    Bundle bundle = new Bundle();
                }

                // Seeding starts only when the flag equals 0; any other value, not just 1, goes to
                // Home.
                if (Isdata.equals(0)) {
                    Log.i("countlogo1", "" + countlogo);
                    // Logo table is incomplete: drop it and reopen the database helpers
                    if (countlogo != 931) {
                        Log.i("countlogo", "" + countlogo);
                        Log.i("countlogo", "" + "931");
                        tbl_logo.droplogotable();
                        // After the drop, the four helpers are rebuilt so the insert task writes
                        // through new instances.
                        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
                        tbl_level_group = new Tbl_Level_Group(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
                        tbl_level = new Tbl_level(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
                        tbl_logo = new Tbl_Logo(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);

                    }
                    // An AsyncTask instance runs only once, so a new InsertDatadb is built on
                    // every pass.
                    InsertDatadb ins = new InsertDatadb();
                    ins.execute();
                } else {
                    Log.i("countlogo", "" + countlogo);
                    baseclass.callAndFinishActivity(SplashScreen.this, Home.class, null);
                }
            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The runnable is posted again on every resume until seeding has started, and runs 1800 ms
        // later.
        if (mProgressStatus == 0) {
            mHandler.postDelayed(mRunnable, 1800);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending runnable; onResume posts it again.
        mHandler.removeCallbacks(mRunnable);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Closes every helper this activity opened, including those rebuilt after the logo table drop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tbl_logo.close();
        tbl_master.close();
        tbl_level_group.close();
        tbl_level.close();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private class InsertDatadb extends AsyncTask<String, Integer, String> {
        ProgressDialog mProgressDialog1;

        @Override
        protected void onPreExecute() {
            mProgressDialog1 = new ProgressDialog(SplashScreen.this);
            mProgressDialog1.setMessage("Collecting Puzzle...");
            mProgressDialog1.setIndeterminate(false);
            mProgressDialog1.setCancelable(false);
            mProgressDialog1.setCanceledOnTouchOutside(false);
            mProgressDialog1.setProgressNumberFormat(null);
            mProgressDialog1.setProgressPercentFormat(null);
            mProgressDialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog1.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs 100 steps of 100 ms each, about ten seconds, before any insert begins. An
            // exception in a step is logged and the loop continues.
            while (mProgressStatus < 100) {
                try {
                    // Change the progress status
                    mProgressStatus += 1;
                    // Update the progress status
                    publishProgress(mProgressStatus);
                    Thread.sleep(100);
                } catch (Exception e) {
                    Log.d("Exception", e.toString());
                }
            }
            // Calendar months start at 0, hence the +1. Parts are not zero-padded, so month 3 and
            // day 9 end the string with "-3-9".
            cal = Calendar.getInstance();
            String year = String.valueOf(cal.get(Calendar.YEAR));
            String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
            String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            final String Temp = year + "-" + month + "-" + day;

            array_levelGroupName = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.LevelGroupName)));
            array_levelGroupImage = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.LevelGroupImage)));
            array_levelGrouplockImage = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.LevelGrouplockImage)));
            Log.i("levelgroupsize", "" + array_levelGroupImage.size());

            // The inserts run in a fixed order: groups, then levels, then logos, then the master
            // row, then the two unlock updates.
            tbl_level_group.insertTblLevelGroup(array_levelGroupName, array_levelGroupImage, array_levelGrouplockImage);

            int[] array_levelgroupid = getResources().getIntArray(R.array.levelgroupid);
            arraylevelname = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.LevelName)));
            int[] array_levelpoint = getResources().getIntArray(R.array.level_point);

            tbl_level.insertTblLevel(array_levelgroupid, arraylevelname, array_levelpoint);

            int[] arraylevelid = getResources().getIntArray(R.array.level_id);
            arraylogoname = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Logoname)));
            arrayFirsthint = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.firsthint)));
            arraySecondhint = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.secondhint)));
            int[] array_unlocklevel = getResources().getIntArray(R.array.unlocklevel);
            arraylogoimage = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.logoimage)));
            arraysimilarchar = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.similar_character)));
            tbl_logo.insertTbl_logo(arraylevelid, arraylogoname, arrayFirsthint, arraySecondhint, array_unlocklevel, arraylogoimage, arraysimilarchar);

            // The master row with "1" is written after all content inserts, and onPostExecute
            // expects get_Entrycheck to return 1 before it opens Home.
            tbl_master.insertTbl_Master("1", Temp);

            tbl_level_group.UpdateToUnlockLevelGroup();
            tbl_level.UpdateToUnlockLevel();


            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // At step 50 of 100 the dialog message switches; every step also moves the bar.
            if (values[0] == 50) {
                mProgressDialog1.setMessage("Preparing Game, Please wait");
            }
            mProgressDialog1.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            mProgressDialog1.dismiss();
            // If the flag read back here is not 1, the dialog is dismissed and the splash screen
            // stays open with no further navigation.
            Isdata = tbl_master.get_Entrycheck();
            if (Isdata.equals(1)) {
                baseclass.callAndFinishActivity(SplashScreen.this, Home.class, null);
            }

        }
    }

}
