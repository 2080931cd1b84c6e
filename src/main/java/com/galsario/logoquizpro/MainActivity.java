/*
 * Main menu screen that shows the stored hint count and opens either the hints shop or the level
 * picker. onCreate first puts 0 in the label. onResume runs after onCreate and each time the user
 * returns, and it replaces that 0 with the value read from "hintPrefs".
 */
package com.galsario.logoquizpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity {

    // Initialize Firebase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Obtain Firebase Analytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        TextView textViewToChange = findViewById(R.id.hintNumView);
        textViewToChange.setText(String.valueOf(0));

    }

    @Override
    public void onResume() {
        super.onResume();
        updateHints();
    }

    public void updateHints() {
        TextView textViewToChange = findViewById(R.id.hintNumView);
        SharedPreferences mPrefs = getSharedPreferences("hintPrefs", MODE_PRIVATE);
        // The default here is 1, while HintsActivity uses 0; the put below writes the value back,
        // so on first launch the preferences store one hint.
        int hintNum = mPrefs.getInt("Hints", 1);
        textViewToChange.setText("Hints: " + String.valueOf(hintNum));
        System.out.println(String.valueOf(hintNum));
        mPrefs.edit().putInt("Hints", hintNum).commit();
    }

    /**
     * Taps on views other than the two handled ids do nothing.
     */
    public void openActivity(View v) {
        switch (v.getId()) {
            case R.id.hintsbut:
                Intent hintsIntent = new Intent(this, HintsActivity.class);
                startActivity(hintsIntent);
                break;
            case R.id.playbut:
                Intent playIntent = new Intent(this, PlayActivity.class);
                startActivity(playIntent);
                break;
        }
    }
}
