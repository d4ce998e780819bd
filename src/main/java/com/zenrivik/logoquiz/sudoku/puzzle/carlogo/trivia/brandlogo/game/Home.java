/*
 * Runs the home screen of the logo quiz. It wires each image button to an action: start play,
 * toggle sound, open the purchase screen, help, rate, more apps, statistics, share and
 * leaderboard. It also rotates a cross-promotion banner and manages the sign-in lifecycle of a
 * Games API client. Four database table helpers are created in onCreate, supply score and progress
 * totals, and are closed in onDestroy. The client connects in onStart and disconnects in onStop.
 * Failures go through onConnectionFailed and a resolution activity whose result comes back to
 * onActivityResult under RC_SIGN_IN, which retries the connection. The banner position is stored
 * in shared preferences, so each launch shows the next image, and the banner click maps the same
 * position to a store link.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.Stats;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.DialogBox;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.SharedPrefrenceUtil;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Level_Group;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_level;

import java.util.Calendar;
import java.util.Locale;

public class Home extends Activity implements ConnectionCallbacks, OnConnectionFailedListener, OnClickListener {

    /**
     * Table helpers that share one database name and version from LogoFunDB; they are built in
     * onCreate and closed in onDestroy, so they can only be used between those two calls.
     */
    Tbl_Master tbl_master;
    Tbl_level tbl_level;
    Tbl_Logo tbl_logo;
    Tbl_Level_Group tbl_level_group;
    Calendar cal;
    /**
     * Set on each share click as year-month-day; Calendar.MONTH is zero-based, so one is added to
     * it, and single-digit parts are not zero-padded.
     */
    String today = "";
    /**
     * English long weekday name, set only when the daily-points check returns true; the delayed
     * Sunday snackbar reads it.
     */
    String day_name = "";
    BaseClass baseClass;
    CoordinatorLayout coordinatorLayout;
    ImageView img_help, img_more, img_rate, imgInapp, img_reset, img_nosound, img_playbtn, img_sound, img_adbanner, img_statatics, img_share, img_leaderboard;
    /**
     * Cached sound flag from shared preferences; the icon toggles below write the preference
     * directly and do not update this field.
     */
    Boolean shareIssound;
    /**
     * Banner slot from 1 to 10 as read from preferences before ChangeBannerRANDOM stores the next
     * slot, so this in-memory copy still names the image on screen and RandomBannerLink uses it to
     * pick the matching link.
     */
    int randomAppCounter = 1;
    /**
     * Last point total read from tbl_master.Grand_Total; refreshed before each score submission
     * and each statistics dialog.
     */
    int Grandtotal;
    /**
     * Request code passed to the resolution activity; onActivityResult reacts only to results that
     * carry it.
     */
    private static int RC_SIGN_IN = 9001;
    boolean vClickLeaderboard = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while a connection resolution is pending, so repeated onConnectionFailed calls return
     * early instead of starting a second resolution.
     */
    private boolean mResolvingConnectionFailure = false;
    /**
     * Lets the first connection failure start a resolution without a button press; it is cleared
     * after that first attempt, so later failures need an explicit sign-in click.
     */
    private boolean mAutoStartSignInflow = true;
    /**
     * Set by the sign-in button so that the next connection failure is resolved interactively;
     * cleared once a resolution starts or its result arrives.
     */
    private boolean mSignInClicked = false;
    /**
     * Set by the sign-out button; while true, onStart no longer connects automatically, and only
     * the sign-in button connects the client again.
     */
    boolean mExplicitSignOut = false;
    /**
     * When true, onStart skips connecting the client.
     */
    boolean mInSignInFlow = false;
    private static final String MY_ACHIEVEMENT_ID = "YOUR_ACHIEVEMENT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before FindViewByID_F, because findViewById only finds views
        // after the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        FindViewByID_F();
        baseClass = new BaseClass();
        // Each helper gets the application context and the same database name and version, so all
        // four work on one database file.
        tbl_level_group = new Tbl_Level_Group(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_level = new Tbl_level(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_logo = new Tbl_Logo(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // Registers this activity both for connection callbacks and as the failure listener, and
        // requests the games scope; the client is only built here and is connected in onStart.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();

        // When the client is connected, the current total is sent to the leaderboard both through
        // the queued submit call and the immediate submit call.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            vClickLeaderboard = true;
            Grandtotal = tbl_master.Grand_Total();
            Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), Grandtotal);
            Games.Leaderboards.submitScoreImmediate(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), Grandtotal);
        }

        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.sign_out_button).setOnClickListener(this);


        // The total is read again from the database before submitting, so the board that opens
        // reflects current points; request code 100 is ignored by onActivityResult, which only
        // handles RC_SIGN_IN.
        img_leaderboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    checkPlayerStats();
                    Grandtotal = tbl_master.Grand_Total();
                    Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), Grandtotal);
                    startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID)), 100);
                } else
                    DialogBox.dialog(Home.this, "Sorry,You are not signin!");
            }
        });

        // When tbl_master returns true, two snackbars are posted on this thread's looper: one
        // after 3 seconds, and one after 6 seconds that appears only on Sunday.
        Boolean IsIncreaseEverdaypoints = tbl_master.IncreaseEverydayPoints();
        if (IsIncreaseEverdaypoints) {

            // Locale.ENGLISH keeps the weekday name in English whatever the device language, so
            // the comparison with "Sunday" below still works.
            day_name = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    BaseClass.snackbar(coordinatorLayout, "Congratulation you have got 1000 game points!");
                }
            };
            // The delay lets the screen settle before the first message appears.
            handler.postDelayed(runnable, 3000);

            Handler handler2 = new Handler();
            Runnable runnable2 = new Runnable() {

                @Override
                public void run() {
                    if (day_name.equalsIgnoreCase("Sunday")) {
                        BaseClass.snackbar(coordinatorLayout, "Get 10000 game points every time when you share!");
                    }
                }
            };

            // Posted 3 seconds after the first message so the two snackbars do not appear at the
            // same moment.
            handler2.postDelayed(runnable2, 6000);
        }

        // MainScreen is started without finishing Home, so pressing back there returns to this
        // screen.
        img_playbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_mainscren = new Intent(Home.this, MainScreen.class);
                startActivity(intent_mainscren);
            }
        });
        // The preference defaults to false when absent; afterwards exactly one of the two sound
        // icons is visible, and tapping it swaps the icons and stores the opposite value.
        shareIssound = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.Issound, false);
        if (shareIssound) {
            img_sound.setVisibility(View.VISIBLE);
            img_nosound.setVisibility(View.GONE);
        } else {
            img_nosound.setVisibility(View.VISIBLE);
            img_sound.setVisibility(View.GONE);
        }
        // A visible img_sound means sound is on; tapping it shows the muted icon and saves false.
        img_sound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_nosound.setVisibility(View.VISIBLE);
                img_sound.setVisibility(View.GONE);
                SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.Issound, false);
            }
        });
        // A visible img_nosound means sound is off; tapping it shows the sound icon and saves
        // true.
        img_nosound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_sound.setVisibility(View.VISIBLE);
                img_nosound.setVisibility(View.GONE);
                SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.Issound, true);
            }
        });
        imgInapp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseClass.callAndFinishActivity(Home.this, InAppPurchase.class, null);
            }
        });
        img_help.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBox.help_dialog_main(Home.this);
            }
        });
        // Runs before the banner listener is attached, so randomAppCounter already holds the slot
        // on screen by the time any click arrives.
        ChangeBannerRANDOM();
        img_adbanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RandomBannerLink();

            }
        });
        img_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseClass.RedirectToPlayStore(Home.this, "https://play.google.com/store/search?q=exampledeveloper&c=apps&hl=en");
            }
        });
        img_rate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.strRedirectToPlayStore));
            }
        });
        img_statatics.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                displayDialogWindow();
            }
        });
        // Builds the date string fresh on each click from the current calendar, then opens the
        // share offer dialog.
        img_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cal = Calendar.getInstance();
                String year = String.valueOf(cal.get(Calendar.YEAR));
                String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
                String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                today = year + "-" + month + "-" + day;
                FBDialog(today);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the sound preference again each time the activity returns to the foreground,
        // picking up any change saved while this screen was paused.
        shareIssound = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.Issound, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helpers are not reopened after this point, so no database call may run after
        // onDestroy.
        tbl_level_group.close();
        tbl_level.close();
        tbl_master.close();
        tbl_logo.close();
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving: only Yes calls finish, while No's empty listener simply lets
        // the dialog close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects unless a sign-in flow is running or the user signed out; after an explicit
        // sign-out, leaving and returning to the screen does not reconnect.
        if (!mInSignInFlow && !mExplicitSignOut) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the connect in onStart, so the client is connected only while the activity is
        // visible.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Once connected, sign-in is hidden and sign-out is shown.
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once after a suspension instead of waiting for the next onStart.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A resolution is already showing; starting another would stack sign-in screens.
        if (mResolvingConnectionFailure) {
            return;
        }
        // Resolves only when the user pressed sign-in or on the first automatic attempt. For
        // example, on a first launch with no signed-in account the auto flag is true, a resolution
        // starts and the flag clears; if the user cancels, later failures are ignored until the
        // sign-in button sets mSignInClicked.
        if (mSignInClicked || mAutoStartSignInflow) {
            mAutoStartSignInflow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
            // resolveConnectionFailure returns false when it could not start a resolution;
            // clearing the flag then stops every later failure from being ignored by the guard
            // above.
            if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, connectionResult, RC_SIGN_IN, getString(R.string.signin_other_error))) {
                mResolvingConnectionFailure = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes, such as the leaderboard's 100, are ignored here.
        if (requestCode == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            // A successful resolution reconnects; any other result code shows an error dialog
            // using the signin_failure text.
            if (resultCode == RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_failure);
            }
        }
    }

    /**
     * Setting the click flag before connecting makes a failure lead to an interactive resolution
     * instead of being ignored.
     */
    private void signInClicked() {
        mSignInClicked = true;
        mGoogleApiClient.connect();
    }

    /**
     * Signs out through the Games API but, unlike the sign-out button branch in onClick, neither
     * swaps the buttons nor disconnects the client.
     */
    private void signOutclicked() {
        mSignInClicked = false;
        Games.signOut(mGoogleApiClient);
    }

    /**
     * Handles only the two sign buttons registered in onCreate; every image view uses its own
     * anonymous listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_in_button) {
            mSignInClicked = true;
            mGoogleApiClient.connect();
        } else if (v.getId() == R.id.sign_out_button) {
            mSignInClicked = false;
            mExplicitSignOut = true;
            // Sign-out is sent only to a connected client; the buttons are then swapped at once
            // without waiting for a callback, and the client is disconnected.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                Games.signOut(mGoogleApiClient);
            }
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Must run after setContentView; an id missing from the layout leaves its field null, and the
     * later setOnClickListener call would then throw.
     */
    public void FindViewByID_F() {
        img_playbtn = (ImageView) findViewById(R.id.img_playbtn);
        img_nosound = (ImageView) findViewById(R.id.img_nosound);
        img_sound = (ImageView) findViewById(R.id.img_sound);
        img_adbanner = (ImageView) findViewById(R.id.img_adbanner);
        img_statatics = (ImageView) findViewById(R.id.img_statatics);
        img_share = (ImageView) findViewById(R.id.img_share);
        img_rate = (ImageView) findViewById(R.id.img_rate);
        img_adbanner = (ImageView) findViewById(R.id.img_adbanner);
        img_more = (ImageView) findViewById(R.id.img_more);
        img_help = (ImageView) findViewById(R.id.img_help);
        img_leaderboard = (ImageView) findViewById(R.id.img_leaderboard);
        imgInapp = (ImageView) findViewById(R.id.imgInapp);
    }

    /**
     * Shows the image for the stored slot, which defaults to 1, and stores the next slot, with 10
     * wrapping to 1. For example, a stored 3 shows the third image and stores 4, while
     * randomAppCounter stays 3. A stored value outside 1 to 10 matches no branch, so no image is
     * set and the preference does not move.
     */
    public void ChangeBannerRANDOM() {
        randomAppCounter = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 1);
        if (randomAppCounter == 1) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 2);
            img_adbanner.setImageResource(R.drawable.speedytruck_1);
        } else if (randomAppCounter == 2) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 3);
            img_adbanner.setImageResource(R.drawable.speedystuntbike_2);
        } else if (randomAppCounter == 3) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 4);
            img_adbanner.setImageResource(R.drawable.airforce_combat_3);
        } else if (randomAppCounter == 4) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 5);
            img_adbanner.setImageResource(R.drawable.rocketgirlpink_princess_4);
        } else if (randomAppCounter == 5) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 6);
            img_adbanner.setImageResource(R.drawable.biker_ninja_5);
        } else if (randomAppCounter == 6) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 7);
            img_adbanner.setImageResource(R.drawable.logoquizby_6);
        } else if (randomAppCounter == 7) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 8);
            img_adbanner.setImageResource(R.drawable.glowman_7);
        } else if (randomAppCounter == 8) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 9);
            img_adbanner.setImageResource(R.drawable.lostindark_8);
        } else if (randomAppCounter == 9) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 10);
            img_adbanner.setImageResource(R.drawable.powerplan_9);
        } else if (randomAppCounter == 10) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.randomAPPBanner, 1);
            img_adbanner.setImageResource(R.drawable.new_logo_qui10);
        }

    }

    /**
     * Opens the store entry whose string resource has the same slot number as the banner image;
     * randomAppCounter holds the value before it was advanced, so the link matches what the user
     * saw. A value outside 1 to 10 opens nothing.
     */
    public void RandomBannerLink() {
        if (randomAppCounter == 1) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.speedytruck_1));
        } else if (randomAppCounter == 2) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.speedystuntbike_2));
        } else if (randomAppCounter == 3) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.airforce_combat_3));
        } else if (randomAppCounter == 4) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.rocketgirlpink_princess_4));
        } else if (randomAppCounter == 5) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.biker_ninja_5));
        } else if (randomAppCounter == 6) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.logoquizby_6));
        } else if (randomAppCounter == 7) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.glowman_7));
        } else if (randomAppCounter == 8) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.lostindark_8));
        } else if (randomAppCounter == 9) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.powerplan_9));
        } else if (randomAppCounter == 10) {
            BaseClass.RedirectToPlayStore(Home.this, getResources().getString(R.string.new_logo_qui10));
        }
    }

    /**
     * Inflates the statistics layout into a light-themed dialog; show() returns the dialog, so its
     * window background can be set after showing and both buttons can dismiss it.
     */
    public void displayDialogWindow() {
        AlertDialog.Builder loginDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
        LayoutInflater factory = LayoutInflater.from(this);
        final View dialogView = factory.inflate(R.layout.statatics, null);
        loginDialog.setView(dialogView);
        final AlertDialog dialog_sta = loginDialog.show();
        dialog_sta.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_trans)));

        TextView btn_ok = (TextView) dialogView.findViewById(R.id.btn_ok);
        img_reset = (ImageView) dialogView.findViewById(R.id.img_reset);
        TextView txt_totalPoints = (TextView) dialogView.findViewById(R.id.txt_totalPoints);
        TextView txt_totalStar = (TextView) dialogView.findViewById(R.id.txt_totalStar);
        TextView txt_totalLevelUnlock = (TextView) dialogView.findViewById(R.id.txt_totalLevelUnlock);
        TextView txt_totalLogoSolved = (TextView) dialogView.findViewById(R.id.txt_totalLogoSolved);
        TextView txt_fhused = (TextView) dialogView.findViewById(R.id.txt_fhused);
        TextView txt_shused = (TextView) dialogView.findViewById(R.id.txt_shused);
        TextView txt_lifelineused = (TextView) dialogView.findViewById(R.id.txt_lifelineused);

        // The totals are queried each time the dialog opens, so they reflect the database at that
        // moment, including after a reset.
        int TotalStartReceived = tbl_master.TotalStartReceived();
        int TotallevelUnlock = tbl_master.TotallevelUnlock();
        int TotalLevel = tbl_master.TotalLevel();
        // The same method called with true and with false gives the two sides of the solved-logo
        // figure shown as a/b below.
        int TotalLogoSolved = tbl_master.TotalLogoSolved(true);
        int Totallogo = tbl_master.TotalLogoSolved(false);
        int TotalFHused = tbl_master.TotalFHused();
        int TotalSHused = tbl_master.TotalSHused();
        int TotalFBlifelineHused = tbl_master.TotalFBlifelineHused();
        Grandtotal = tbl_master.Grand_Total();
        Log.i("grandtotal", Grandtotal + "");
        txt_totalPoints.setText(Grandtotal + "");
        txt_totalStar.setText(TotalStartReceived + "");
        // Shown as unlocked out of total, for example 3 unlocked of 20 levels gives "3/20".
        txt_totalLevelUnlock.setText(TotallevelUnlock + "/" + TotalLevel);
        txt_totalLogoSolved.setText(TotalLogoSolved + "/" + Totallogo);
        txt_fhused.setText(TotalFHused + "");
        txt_shused.setText(TotalSHused + "");
        txt_lifelineused.setText(TotalFBlifelineHused + "");

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_sta.dismiss();

            }

        });

        // Reset asks for confirmation first; Yes resets the level group, level and logo tables
        // through their helpers.
        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                builder.setMessage("Reset will start the game from beginning, you will lose all your collections.\nAre you sure you want to reset game?");
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        tbl_level_group.ResetTbl_Level_Group();
                        tbl_level.ResetTbl_Level();
                        tbl_logo.ResetTbl_logo();
                        BaseClass.snackbar(coordinatorLayout, "Reset is done!");
                        // The statistics dialog is closed after a reset so the old figures do not
                        // stay on screen.
                        dialog_sta.dismiss();
                    }
                });
                builder.create();
                builder.show();
            }
        });
    }

    /**
     * Tapping Share credits 10000 points through tbl_master before the share intent opens, so the
     * points are added as soon as Share is chosen; Cancel does nothing.
     */
    public void FBDialog(String today) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
        builder.setMessage("Get 10000 points on sharing with Friends & Family!");
        builder.setPositiveButton("Share", new DialogInterface.OnClickListener() {
            // TargetApi only affects lint's API-level checks for this method; it does not change
            // runtime behaviour.
            @TargetApi(16)
            public void onClick(DialogInterface dialog, int which) {
                tbl_master.IncrementOrDecrementEverdayPoints_F(10000, 0);
                BaseClass.share_intent(Home.this, getResources().getString(R.string.share_msg));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Loads player stats asynchronously with forceReload false, so cached stats may be returned.
     * The callback only writes log lines, and the leaderboard click that calls this does not wait
     * for it.
     */
    public void checkPlayerStats() {
        PendingResult<Stats.LoadPlayerStatsResult> result = Games.Stats.loadPlayerStats(mGoogleApiClient, false /* forceReload */);
        result.setResultCallback(new ResultCallback<Stats.LoadPlayerStatsResult>() {
            @Override
            public void onResult(Stats.LoadPlayerStatsResult result) {
                Status status = result.getStatus();
                if (status.isSuccess()) {
                    PlayerStats stats = result.getPlayerStats();
                    if (stats != null) {
                        Log.d("player status", "Player stats loaded");
                        // Log thresholds: more than 7 days since last play, more than 1000
                        // sessions, and a churn probability exactly equal to 1.
                        if (stats.getDaysSinceLastPlayed() > 7) {
                            Log.d("player status", "It's been longer than a week");
                        }
                        if (stats.getNumberOfSessions() > 1000) {
                            Log.d("player status", "Veteran player");
                        }
                        if (stats.getChurnProbability() == 1) {
                            Log.d("player status", "Player is at high risk of churn");
                        }
                    }
                } else {
                    // On failure, the status message is logged and nothing else changes.
                    Log.d("player status", "Failed to fetch Stats Data status: " + status.getStatusMessage());
                }
            }
        });
    }
}
