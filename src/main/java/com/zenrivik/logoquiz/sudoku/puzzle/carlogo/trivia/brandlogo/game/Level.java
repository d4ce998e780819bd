/*
 * Displays the levels of one level group as a list and places banner and interstitial ads around
 * it. onCreate reads the group id and name from the launching intent, loads that group's levels on
 * a background AsyncTask and binds them to the ListView through AdapterLevel. A tapped level opens
 * Logo only when its Islock value is 1. A remove-ads status of 0 from Tbl_Master turns ads on. A
 * counter in shared preferences then chooses between AdMob and Facebook for both the banner and
 * the interstitial shown before returning Home.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Adapter.AdapterLevel;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_Level;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.SharedPrefrenceUtil;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_level;

import java.util.ArrayList;

public class Level extends Activity implements InterstitialAdListener {
    RelativeLayout rladview;
    /**
     * Last value read from the shared ad counter; ShowAD and the home button each re-read it
     * rather than trusting this field.
     */
    int Adcounter_v;
    ListView lvlevel;
    TextView txt_heading;
    ImageView img_back, img_home;
    CoordinatorLayout coordinatorLayout;
    ProgressDialog mProgressDialog1;
    ArrayList<Model_Level> arraylevel;
    AdapterLevel adapterlevel;
    int intentLevelGroupID;
    AdRequest adRequest;
    Tbl_level tbl_level;
    /**
     * Remove-ads status from Tbl_Master; 0 means ads are shown, any other value hides the banner
     * and sends the home button straight to Home.
     */
    int ISDisplayAd_v;
    Tbl_Master tbl_master;
    com.google.android.gms.ads.AdView mAdView;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView adView;
    RelativeLayout adViewContainer;
    InterstitialAd FBinterstitialAd;
    String intentGroupLevelName = "";
    BaseClass baseclass;

    /**
     * Left empty so the hardware back button does nothing; the screen is left only through
     * img_back, img_home or a level tap.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level);
        baseclass = new BaseClass();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        lvlevel = (ListView) findViewById(R.id.lvlevel);
        txt_heading = (TextView) findViewById(R.id.txt_heading);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_home = (ImageView) findViewById(R.id.img_home);
        rladview = (RelativeLayout) findViewById(R.id.rladview);
        tbl_level = new Tbl_level(this, LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read before the banner logic below because it decides whether ShowAD runs at all.
        ISDisplayAd_v = tbl_master.GetRemoveAdStatus_f();

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        adView = new AdView(this, getResources().getString(R.string.FB_PLACEMENT_ID_Banner), AdSize.BANNER_320_50);
        adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        if (ISDisplayAd_v == 0) {

            ShowAD();

        } else {
            rladview.setVisibility(View.GONE);
            mAdView.destroy();
            mAdView.setVisibility(View.GONE);
        }

        // The AdMob interstitial is created whether or not ads are enabled, and a first load is
        // requested at once, so it may already be loaded by the time the home button is tapped.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ins_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // A fresh ad is requested before leaving so the interstitial object is reloaded
                // after each showing.
                requestNewInterstitial();
                baseclass.callAndFinishActivity(Level.this, Home.class, null);
            }

        });
        requestNewInterstitial();

        // getExtras() returns null when the intent has no extras, so the catch covers that case;
        // the group id then stays 0 and the heading stays empty.
        try {
            intentLevelGroupID = getIntent().getExtras().getInt(BaseClass.intentGroupLevelid);
            intentGroupLevelName = getIntent().getExtras().getString(BaseClass.intentGroupLevelName);
        } catch (Exception e) {

        }

        txt_heading.setText(intentGroupLevelName);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseclass.callAndFinishActivity(Level.this, MainScreen.class, null);
            }
        });

        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ISDisplayAd_v == 0) {
                    // ShowAD has already flipped the counter during onCreate, so this reads the
                    // opposite network. Example: stored 0 means the AdMob banner was shown and 1
                    // was written, so this reads 1 and takes the Facebook interstitial branch.
                    Adcounter_v = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 0);
                    if (Adcounter_v == 0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Without a loaded AdMob interstitial the user goes Home immediately
                            // instead of waiting.
                            baseclass.callAndFinishActivity(Level.this, Home.class, null);
                        }
                    } else {
                        // A new Facebook interstitial is created and loaded on every tap.
                        // onAdLoaded shows it once loading finishes, and dismissing it opens Home;
                        // if it fails to load, onError opens Home.
                        loadInterstitialAd();
                        if (FBinterstitialAd.isAdLoaded()) {
                            FBinterstitialAd.show();
                        }
                    }
                } else {
                    baseclass.callAndFinishActivity(Level.this, Home.class, null);
                }
            }
        });

        // The level query runs off the UI thread; the list has no adapter and so takes no taps
        // until onPostExecute sets one.
        new GetdataByLGid().execute();

        lvlevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes arraylevel directly, which works because the adapter was built
                // from that same list.
                int IsLock = arraylevel.get(position).getIslock();
                String intentLevelName = arraylevel.get(position).getLevel_name();
                int levelID = arraylevel.get(position).getLevel_id();
                // Only an Islock value of 1 opens the level; any other value shakes the tapped row
                // and shows a snackbar.
                if (IsLock == 1) {
                    Intent i = new Intent(Level.this, Logo.class);
                    i.putExtra(BaseClass.intentlevel_id, levelID);
                    // The group id and level name go under literal keys, while the level id and
                    // group name use BaseClass constants.
                    i.putExtra("intentLevelGroupID", intentLevelGroupID);
                    i.putExtra(BaseClass.intentGroupLevelName, intentGroupLevelName);
                    i.putExtra("intentLevelName", intentLevelName);
                    startActivity(i);
                } else {
                    Animation shake = AnimationUtils.loadAnimation(Level.this,
                            R.anim.shakelevel);
                    view.startAnimation(shake);
                    baseclass.snackbar(coordinatorLayout, "Please solve highlighted Puzzle in previous level to unlock next level!");
                }
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Shows a progress dialog, fills arraylevel from Tbl_level on the worker thread, then
     * dismisses the dialog and binds the list on the UI thread.
     */
    private class GetdataByLGid extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            mProgressDialog1 = ProgressDialog.show(Level.this, "", "Please wait. . .");
        }

        @Override
        protected String doInBackground(String... params) {
            // The list is written on the background thread and read only in onPostExecute, after
            // doInBackground has returned.
            arraylevel = tbl_level.getLevelDetails(intentLevelGroupID);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            mProgressDialog1.dismiss();
            // The adapter is created once per load, holding the list that was just queried.
            adapterlevel = new AdapterLevel(Level.this, arraylevel);
            lvlevel.setAdapter(adapterlevel);
        }
    }

    /**
     * Each call replaces FBinterstitialAd with a new instance registered to this activity, so the
     * InterstitialAdListener callbacks below handle its result.
     */
    private void loadInterstitialAd() {
        FBinterstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_PLACEMENT_ID_intertatial));
        FBinterstitialAd.setAdListener(this);
        FBinterstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both Facebook ad objects are released here. The AdMob views are not touched in this
        // method.
        super.onDestroy();
        if (adView != null) {
            Log.i("null?", "false");
            adView.destroy();
        }
        if (FBinterstitialAd != null) {
            FBinterstitialAd.destroy();
        }
        // Closes the database helper opened in onCreate. The Tbl_Master helper is not closed here.
        tbl_level.close();
        System.gc();
        arraylevel.clear();
        arraylevel = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the Facebook interstitial finishes this screen and opens Home, matching the
        // AdMob onAdClosed path.
        baseclass.callAndFinishActivity(Level.this, Home.class, null);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load still sends the user Home, so the home button never leaves them on this
        // screen.
        baseclass.callAndFinishActivity(Level.this, Home.class, null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad as soon as loading finishes, which is how the home-button path displays it.
        FBinterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    // Alternates between the AdMob banner and the Facebook banner on each call
    public void ShowAD() {
        Log.i("ShowAD", "ShowAD");
        // The counter defaults to 0 when it has never been stored, so the first call on a fresh
        // install uses AdMob.
        Adcounter_v = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 0);
        if (Adcounter_v == 0) {
            // The counter is written before loading so the next call takes the other branch, even
            // if this ad fails to load.
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 1);
            rladview.setVisibility(View.VISIBLE);
            adViewContainer.setVisibility(View.GONE);
            int padding_in_dp = 70;
            final float scale = getResources().getDisplayMetrics().density;
            // Converts 70dp to pixels with rounding. At a density of 2.0 this gives 70 × 2.0 + 0.5
            // = 140.5, which is truncated to 140 px of bottom padding on the list.
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);

            lvlevel.setPadding(0, 10, 0, padding_in_px);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } else if (Adcounter_v == 1) {
            // Resets the counter to 0 so the next call shows the AdMob banner again.
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 0);
            rladview.setVisibility(View.GONE);
            adViewContainer.setVisibility(View.VISIBLE);
            // The Facebook banner created in onCreate is added to its container only on this
            // branch and is loaded after it is attached.
            adViewContainer.addView(adView);

            int padding_in_dp = 70;
            final float scale = getResources().getDisplayMetrics().density;
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
            lvlevel.setPadding(0, 10, 0, padding_in_px);
            adView.loadAd();
        }
    }

}
