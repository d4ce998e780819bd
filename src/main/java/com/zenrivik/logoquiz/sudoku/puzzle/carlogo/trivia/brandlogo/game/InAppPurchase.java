/*
 * Shows the store screen, sells the remove-ads item and leaves for Home from either top icon. A
 * tap on the buy button calls StoreBilling.purchase with the item's id. When that returns true,
 * status 1 is written through Tbl_Master and a thank-you dialog shows; otherwise a failure dialog
 * shows and nothing is stored. The Tbl_Master helper opened in onCreate is closed in onDestroy.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.StoreBilling;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.controller.DialogBox;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.LogoFunDB;
import com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.database.Tbl_Master;

/**
 * Store screen with one purchase: remove ads. A paid purchase stores the remove-ad status, which
 * Level and Logo read before showing ads.
 */
public class InAppPurchase extends Activity {
    public static final String SKU_REMOVE_ADS = "remove_ads";
    Tbl_Master tbl_master;
    BaseClass baseclass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_purchase);

        baseclass = new BaseClass();
        tbl_master = new Tbl_Master(getApplicationContext(), LogoFunDB.DBname, null, LogoFunDB.db_versionname);

        // One listener serves both the back and the home icon, so both lead to Home and finish
        // this screen.
        View.OnClickListener toHome = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseclass.callAndFinishActivity(InAppPurchase.this, Home.class, null);
            }
        };
        findViewById(R.id.img_back).setOnClickListener(toHome);
        findViewById(R.id.img_home).setOnClickListener(toHome);
        findViewById(R.id.btn_removead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StoreBilling.purchase(SKU_REMOVE_ADS)) {
                    // SetRemoveAdStatus_f updates with no where clause, so every master row gets
                    // the status.
                    tbl_master.SetRemoveAdStatus_f(1);
                    DialogBox.dialog(InAppPurchase.this, "Ads are removed. Thank you!");
                } else {
                    DialogBox.dialog(InAppPurchase.this, "The purchase was not completed.");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tbl_master.close();
    }
}
