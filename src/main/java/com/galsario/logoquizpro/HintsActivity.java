/*
 * Shows the stored hint count and sells hint packs through the in-app billing library, crediting
 * them to shared preferences. A tap on one of four buttons starts a purchase of the matching
 * product id. The library reports back through onProductPurchased, which sets boughtHints, calls
 * realAdd to add it to the "Hints" value in "hintPrefs" and refresh the label, then consumes the
 * purchase so the same pack can be bought again. onActivityResult hands results to the
 * BillingProcessor, and onDestroy releases it.
 */
package com.galsario.logoquizpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

public class HintsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    // Initialize Firebase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set by onProductPurchased just before realAdd reads it; it holds the size of the last pack
     * credited.
     */
    int boughtHints;
    /**
     * Created in onCreate after updateHints and null before that, which is why onDestroy checks it
     * before release.
     */
    BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hints);

        // Obtain Firebase Analytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        updateHints();

        // The third argument registers this activity as the billing handler, so purchase results
        // arrive in the callbacks below.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);


    }

    /**
     * Reads "Hints" with a default of 0 and shows it as "Hints: N"; it runs on create and after
     * every credit.
     */
    public void updateHints() {
        TextView textViewToChange = findViewById(R.id.hintNumView);
        SharedPreferences mPrefs = getSharedPreferences("hintPrefs", MODE_PRIVATE);
        int hintNum = mPrefs.getInt("Hints", 0);
        textViewToChange.setText("Hints: " + String.valueOf(hintNum));
        System.out.println(String.valueOf(hintNum));
    }

    /**
     * Click handler for the four pack buttons; the hint amount for each product id is set
     * separately in onProductPurchased, and any other view id throws.
     */
    public void addHint(View v) {
        switch (v.getId()) {
            case R.id.h2:
                bp.purchase(this, "hints_2");
                break;
            case R.id.h5:
                bp.purchase(this, "hints_5");
                break;
            case R.id.h10:
                bp.purchase(this, "hints_10");
                break;
            case R.id.h20:
                bp.purchase(this, "hints_20");
                break;
            default:
                throw new RuntimeException("Unknow button ID");
        }



    }

    /**
     * Adds boughtHints to the stored total, e.g. 3 stored plus a hints_5 purchase gives 8, writes
     * it synchronously with commit, then refreshes the label.
     */
    public void realAdd () {
        SharedPreferences mPrefs = getSharedPreferences("hintPrefs", MODE_PRIVATE);
        int hintNum = mPrefs.getInt("Hints", 0);

        hintNum += boughtHints;
        mPrefs.edit().putInt("Hints", hintNum).commit();
        updateHints();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        Log.i("jema", "bier" + productId);
        // Each known product credits its hints before the purchase is consumed; an unknown id is
        // only logged, so nothing is credited or consumed for it.
        switch (productId) {
            case "hints_2":
                Log.i("jema", "2 kopen");
                boughtHints = 2;
                realAdd();
                bp.consumePurchase("hints_2");
                Log.i("jema", "2 gekocht");
                break;
            case "hints_5":
                Log.i("jema", "5 kopen");
                boughtHints = 5;
                realAdd();
                bp.consumePurchase("hints_5");
                Log.i("jema", "5 gekocht");
                break;
            case "hints_10":
                Log.i("jema", "10 kopen");
                boughtHints = 10;
                realAdd();
                bp.consumePurchase("hints_10");
                Log.i("jema", "10 gekocht");
                break;
            case "hints_20":
                Log.i("jema", "20 kopen");
                boughtHints = 20;
                realAdd();
                bp.consumePurchase("hints_20");
                Log.i("jema", "20 gekocht");
                break;
            default:
                Log.i("jema", "niks gespot");
                break;
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Toast.makeText(this, "BillingError occured, please try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns false for results that are not billing results, and only
        // those reach the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();

        super.onDestroy();
    }

    /**
     * Takes a View so it can serve as a click handler; it closes this screen.
     */
    public void klaarKomen(View v) {
        finish();
    }
}
