/*
 * Shows the logos of one level in a grid and opens PlayScreen for the tapped logo, with that
 * logo's data passed as extras. The logo list comes from Tbl_Logo on a background AsyncTask,
 * filtered by the level id read from the launching intent. onCreate also picks the banner for this
 * visit by flipping a shared-preference counter, preloads a Google interstitial, and may show a
 * rating prompt for certain logo ids. The home button goes through an interstitial chosen by the
 * same counter. Closing either interstitial, or a Facebook load error, opens Home through
 * callAndFinishActivity.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Adapter.Adapter_logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model.Model_logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.SharedPrefrenceUtil;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Logo;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;

import java.util.ArrayList;

/**
 * Implements the Facebook InterstitialAdListener so that this activity itself receives the
 * callbacks for FBinterstitialAd, handled at the end of the class.
 */
public class Logo extends Activity implements InterstitialAdListener {

    GridView gridview_logo;
    ImageView img_back, img_home;
    ArrayList<Model_logo> array_logo;
    Tbl_Logo tbl_logo;
    Adapter_logo adapter_logo;
    /**
     * Level whose logos GetallLogo queries; it stays 0 if the extras cannot be read.
     */
    int intentlevel_id;
    AdRequest adRequest;
    int intentshareAnsCount, intentLevelGroupID, intent_logoid;
    String intentGroupLevelName = "", intentLevelName = "";
    TextView txt_heading;
    /**
     * ISDisplayAd_v is 0 when ads are to be shown, and any other value hides the ad views.
     * Adcounter_v holds the shareADCounter preference as it is read in the home click handler.
     */
    int Adcounter_v, ISDisplayAd_v;
    com.google.android.gms.ads.AdView mAdView;
    RelativeLayout rladview, adViewContainer;
    Tbl_Master tbl_master;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    BaseClass baseclass;
    private AdView adView;
    Boolean ISClickOnrate_v = false;
    /**
     * Stays null until the first home click that takes the Facebook path, which is why onDestroy
     * checks it for null before destroying it.
     */
    InterstitialAd FBinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo);

        baseclass = new BaseClass();
        array_logo = new ArrayList<Model_logo>();
        rladview = (RelativeLayout) findViewById(R.id.rladview);
        gridview_logo = (GridView) findViewById(R.id.gridview_logo);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_home = (ImageView) findViewById(R.id.img_home);
        txt_heading = (TextView) findViewById(R.id.txt_heading);


        // This helper is closed once in doInBackground after the query and again in onDestroy.
        tbl_logo = new Tbl_Logo(Logo.this, LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);
        // The interstitial is created and starts loading here, so the home click handler can check
        // isLoaded() later without a null check.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ins_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preload the next interstitial, then go back to the home screen.
                requestNewInterstitial();
                baseclass.callAndFinishActivity(Logo.this, Home.class, null);
            }
        });
        requestNewInterstitial();


        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        // A result of 0 keeps ads on; any other value removes the Google banner and its container.
        ISDisplayAd_v = tbl_master.GetRemoveAdStatus_f();
        adView = new AdView(this, getResources().getString(R.string.FB_PLACEMENT_ID_Banner), AdSize.BANNER_320_50);
        adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if (ISDisplayAd_v == 0) {
            ShowAD();
        } else {
            rladview.setVisibility(View.GONE);
            mAdView.destroy();
            mAdView.setVisibility(View.GONE);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If getExtras() is null, the first getInt throws and all four fields keep their defaults
        // (0 or empty string). A missing string key does not throw, because Bundle.getString
        // returns null for it.
        try {
            intentlevel_id = getIntent().getExtras().getInt(BaseClass.intentlevel_id);
            intentLevelGroupID = getIntent().getExtras().getInt("intentLevelGroupID");
            intentLevelName = getIntent().getExtras().getString("intentLevelName");
            intentGroupLevelName = getIntent().getExtras().getString(BaseClass.intentGroupLevelName);


        } catch (Exception ex) {
            BaseClass.showToast(Logo.this, "Please try again");
            intentshareAnsCount = 0;
        }
        // Read in its own try so that a failure here only resets intent_logoid to 0. Since 0
        // matches no case in the switch below, no rating prompt is shown.
        try {
            intent_logoid = getIntent().getExtras().getInt("intent_logoid");
            Log.i("intent_logoid", intent_logoid + "no data");

        } catch (Exception ex) {
            intent_logoid = 0;
        }
        // The prompt is skipped only after the user has tapped Yes once. Tapping No stores false,
        // so the prompt can appear again at a later listed id.
        ISClickOnrate_v = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareClickRateYes, false);

        // For example, if the activity is opened with intent_logoid 160 and the stored flag is
        // false, the rating dialog appears over the grid.
        if (ISClickOnrate_v == false) {
            switch (intent_logoid) {
                case 80:
                case 160:
                case 240:
                case 320:
                case 400:
                case 480:
                case 560:
                case 640:
                case 800:
                case 880:
                case 960:
                case 1040:
                    showRateMessageOnLogoIDSolved();
                    break;
            }
        }


        txt_heading.setText(intentLevelName);

        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the group's Level screen without finishing this activity.
                Intent i = new Intent(Logo.this, Level.class);
                i.putExtra(BaseClass.intentGroupLevelid, intentLevelGroupID);
                i.putExtra(BaseClass.intentGroupLevelName, intentGroupLevelName);
                Log.i(BaseClass.intentGroupLevelName, "" + intentGroupLevelName);
                startActivity(i);

            }
        });
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShowAD has already flipped the counter during onCreate, so the interstitial here
                // comes from the other network than the banner. A Google banner (counter read 0,
                // stored 1) leads to the Facebook interstitial. A Facebook banner (read 1, stored
                // 0) leads to the Google interstitial, or straight to Home if it has not loaded.
                if (ISDisplayAd_v == 0) {
                    Adcounter_v = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 0);
                    if (Adcounter_v == 0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            baseclass.callAndFinishActivity(Logo.this, Home.class, null);
                        }
                    } else {
                        // Creates a new Facebook interstitial and starts loading it. onAdLoaded
                        // shows the ad when it arrives; if it fails to load, onError opens Home.
                        loadInterstitialAd();
                        if (FBinterstitialAd.isAdLoaded()) {
                            FBinterstitialAd.show();
                        }
                    }

                } else {
                    baseclass.callAndFinishActivity(Logo.this, Home.class, null);
                }
            }
        });

        // The grid has no adapter until onPostExecute runs, so the click listener below only sees
        // taps after the list has loaded.
        new GetallLogo().execute();
        gridview_logo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes array_logo, the same list handed to Adapter_logo, so it refers
                // to the tapped cell's row.
                int logo_id = array_logo.get(position).getLogo_id();
                int levelid = array_logo.get(position).getLevel_id();
                String logo_image = array_logo.get(position).getLogo_image();
                String logo_name = array_logo.get(position).getLogo_name();
                int is_solved = array_logo.get(position).getIs_solved();
                String firsthint = array_logo.get(position).getFirst_hint();
                String secondhint = array_logo.get(position).getSecond_hint();
                int firstHintPoint = array_logo.get(position).getFirst_hint_point();
                int secondHintPoint = array_logo.get(position).getSecon_hint_point();
                String similarcharacter = array_logo.get(position).getSimilarcharacter();
                Log.i("gridclick", "gridclick");
                Intent i = new Intent(Logo.this, PlayScreen.class);
                i.putExtra("logo_id", logo_id);
                i.putExtra("levelid", levelid);
                i.putExtra("logo_image", logo_image);
                i.putExtra("logo_name", logo_name);
                i.putExtra("is_solved", is_solved);
                i.putExtra("firsthint", firsthint);
                i.putExtra("secondhint", secondhint);
                i.putExtra("firstHintPoint", firstHintPoint);
                i.putExtra("secondHintPoint", secondHintPoint);
                i.putExtra("intentLevelGroupID", intentLevelGroupID);
                i.putExtra("similarcharacter", similarcharacter);
                i.putExtra("intentLevelName", intentLevelName);
                i.putExtra(BaseClass.intentGroupLevelName, intentGroupLevelName);
                startActivity(i);
            }
        });
    }

    /**
     * Leaving this method empty, without calling super, ignores the system Back key. The screen is
     * left only through img_back, img_home or an ad callback.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        System.gc();
    }

    /**
     * Shows a blocking progress dialog while the level's logos are read, then binds them to the
     * grid on the main thread.
     */
    private class GetallLogo extends AsyncTask<String, Void, String> {
        ProgressDialog mProgressDialog1;

        @Override
        protected void onPreExecute() {
            mProgressDialog1 = ProgressDialog.show(Logo.this, "", "Please wait. . .");

        }

        @Override
        protected String doInBackground(String... params) {
            // Replaces the empty list created in onCreate with the query result for
            // intentlevel_id.
            array_logo = tbl_logo.getAllLogo(intentlevel_id);
            tbl_logo.close();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            mProgressDialog1.dismiss();
            // A new adapter is built around the list just loaded, because array_logo now refers to
            // a different list object.
            adapter_logo = new Adapter_logo(Logo.this, array_logo);
            gridview_logo.setAdapter(adapter_logo);
        }

    }

    /**
     * Releases the Facebook banner and interstitial, closes the table helper, and empties the
     * list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            Log.i("null?", "false");
            adView.destroy();
        }
        if (FBinterstitialAd != null) {
            FBinterstitialAd.destroy();
        }
        tbl_logo.close();
        System.gc();
        Log.i("ondystroy", "ondestore");
        array_logo.clear();
        array_logo = null;
    }


    /**
     * Builds a new request on each call. It runs once in onCreate and again after each close, so a
     * later home click can find a loaded ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Creates a new instance on every call with this activity as its listener, so onAdLoaded shows
     * it and onError opens Home.
     */
    private void loadInterstitialAd() {
        FBinterstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_PLACEMENT_ID_intertatial));
        FBinterstitialAd.setAdListener(this);
        FBinterstitialAd.loadAd();
    }

    /**
     * Yes opens the store page and stores true, which stops further prompts. No stores false.
     */
    public void showRateMessageOnLogoIDSolved() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Logo.this);
        builder.setMessage("We appreciate your review, please rate us!");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseClass.RedirectToPlayStore(Logo.this, getResources().getString(R.string.strRedirectToPlayStore));
                SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareClickRateYes, true);

            }
        });


        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareClickRateYes, false);

            }
        });

        builder.create();
        builder.show();

    }

    /**
     * Alternates the banner network between visits using shareADCounter. Read 0: show the Google
     * banner in rladview, hide adViewContainer and store 1. Read 1: show the Facebook banner in
     * adViewContainer, hide rladview and store 0. Any other value changes nothing.
     */
    public void ShowAD() {
        Log.i("ShowAD", "ShowAD");
        int Adcounter_v = SharedPrefrenceUtil.getPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 0);
        if (Adcounter_v == 0) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 1);
            rladview.setVisibility(View.VISIBLE);
            adViewContainer.setVisibility(View.GONE);
            int padding_in_dp = 70;
            final float scale = getResources().getDisplayMetrics().density;
            // convert dps to pixels
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
            gridview_logo.setPadding(5, 5, 5, padding_in_px);
            // Create an ad request.
            adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

        } else if (Adcounter_v == 1) {
            SharedPrefrenceUtil.setPrefrence(getApplicationContext(), SharedPrefrenceUtil.shareADCounter, 0);
            int padding_in_dp = 70;
            final float scale = getResources().getDisplayMetrics().density;
            // convert dps to pixels
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
            gridview_logo.setPadding(5, 5, 5, padding_in_px);

            rladview.setVisibility(View.GONE);
            adViewContainer.setVisibility(View.VISIBLE);
            // adView was built in onCreate and is attached to the container only on this branch.
            adViewContainer.addView(adView);
            adView.loadAd();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissing the Facebook interstitial ends the same way as closing the Google one.
        baseclass.callAndFinishActivity(Logo.this, Home.class, null);

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        baseclass.callAndFinishActivity(Logo.this, Home.class, null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad as soon as it has loaded, so the home click's ad is normally displayed from
        // here.
        FBinterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
