/*
 * Shows the 15 logos of one level as clickable views and opens brandActivity for the one clicked.
 * The level index comes from the LEVELCOUNT extra. Each view's picture is chosen from the solved
 * flags that brandActivity writes under "arrayVanLevel" plus the level, using the same
 * SharedPreferences key layout. instantiateArray has to create those flags before fillButtons and
 * checkProgress read them. onResume redraws the logos and the progress count, so brands solved on
 * the brand screen show up after returning.
 */
package com.galsario.logoquizpro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class levelActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Overwritten in onCreate from LEVELCOUNT before any other use; it is a zero-based level
     * index.
     */
    int levelCounter = 1337;
    /**
     * Filled by fillButtons; openActivity reads brandNames[x] as the BRANDNAME extra.
     */
    String[] brandNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        //get the level count from previous activity
        String levelcount = getIntent().getStringExtra("LEVELCOUNT");

        // Integer.parseInt throws NumberFormatException if the extra is missing or not a number.
        levelCounter = Integer.parseInt(levelcount);
        Log.i("jema", "levelCounter is nu " + levelCounter);

        // Must come before fillButtons and checkProgress, which read indexes 0 to 14 and would
        // fail on the empty array a level gets before its first visit.
        instantiateArray();

        //fill the buttons / ImageViews
        fillButtons(levelCounter);
        checkProgress();

        TextView levelTitle = findViewById(R.id.levelTitle);
        // The title is one-based, so index 0 shows "Level 1".
        levelcount = String.valueOf(levelCounter+1);
        levelTitle.setText("Level " + levelcount);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws after returning from brandActivity, where brands may have been solved.
        fillButtons(levelCounter);
        checkProgress();
    }


    public void fillButtons(int lvlcount) {

        DataStash stash = new DataStash();

        String[] stashArray;
        // Same mapping as brandActivity.move: 0 to 10 select level1 to level11 and anything else
        // gives level1.
        switch(lvlcount) {
            case 0: stashArray = stash.level1;
                break;
            case 1: stashArray = stash.level2;
                break;
            case 2: stashArray = stash.level3;
                break;
            case 3: stashArray = stash.level4;
                break;
            case 4: stashArray = stash.level5;
                break;
            case 5: stashArray = stash.level6;
                break;
            case 6: stashArray = stash.level7;
                break;
            case 7: stashArray = stash.level8;
                break;
            case 8: stashArray = stash.level9;
                break;
            case 9: stashArray = stash.level10;
                break;
            case 10: stashArray = stash.level11;
                break;
            default: stashArray = stash.level1;
                break;
        }

        brandNames = stashArray;


        //get the view ids of the logo things
        int[] imgIds = {
                R.id.play1, R.id.play2, R.id.play3, R.id.play4, R.id.play5,
                R.id.play6, R.id.play7, R.id.play8, R.id.play9, R.id.play10,
                R.id.play11, R.id.play12, R.id.play13, R.id.play14, R.id.play15
        };

        //Create the imageviews that will contain the logos
        ImageView[] imgViews = new ImageView[15];

        //based on the view ids, actually get the views
        for (int i = 0; i < 15; i++) {
            imgViews[i] = findViewById(imgIds[i]);
        }

        int id;

        //so, 15 times... set the logo, or the hidden logo if it isn't solved yet
        for (int j = 0; j < 15; j++) {

            Boolean[] solved = loadArray("arrayVanLevel" + levelCounter , this);


            // A solved brand shows its small revealed picture and an unsolved one its small hidden
            // picture, e.g. brand name "abc" gives "abc_logo_klein" or "abc_logo_hidden_klein".
            if (solved[j] == true) {
                id = getResources().getIdentifier(stashArray[j] + "_logo_klein", "drawable", getPackageName());
            } else {
                id = getResources().getIdentifier(stashArray[j] + "_logo_hidden_klein", "drawable", getPackageName());
            }

            imgViews[j].setBackgroundResource(id);

        }
    }

    /**
     * Handles a click on any of the 15 logo views; the matching position in imgIds gives the brand
     * number.
     */
    public void openActivity(View v) {



        int[] imgIds = {
                R.id.play1, R.id.play2, R.id.play3, R.id.play4, R.id.play5,
                R.id.play6, R.id.play7, R.id.play8, R.id.play9, R.id.play10,
                R.id.play11, R.id.play12, R.id.play13, R.id.play14, R.id.play15
        };
        Log.i("jema", "open met lvlcounter op " + levelCounter);

        //Actually let it do something upon click
        for (int x = 0; x < 15; x++) {
            if (v.getId() == imgIds[x]) {

                Bundle bundle = new Bundle();
                // The logged item id and name are the same text, e.g. level 2, brand 7 logs "level
                // 2, brand 7".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "level " + levelCounter + ", brand " + x);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "level " + levelCounter + ", brand " + x);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "level");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                Log.i("jema", "loggende");

                Log.i("jema","werkt" +levelCounter);


                // These three extras are exactly the ones brandActivity reads.
                Intent playIntent = new Intent(this, brandActivity.class);
                playIntent.putExtra("BRANDNAME", brandNames[x]);
                playIntent.putExtra("NR", x);
                playIntent.putExtra("LVL", levelCounter);


                startActivity(playIntent);
                break;
            }
        }

    }

    /**
     * Same key layout as brandActivity.storeArray, so both screens read and write the same
     * entries.
     */
    public boolean storeArray(Boolean[] array, String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(arrayName +"_size", array.length);
        for(int i=0;i<array.length;i++)
            editor.putBoolean(arrayName + "_" + i, array[i]);
        return editor.commit();
    }


    /**
     * Counts the true flags, e.g. 9 solved brands give the text "9/15".
     */
    public void checkProgress() {

        int progress = 0;

        Boolean[] solved = loadArray("arrayVanLevel" + levelCounter , this);


        for (int j = 0; j < 15; j++) {
            if (solved[j]) progress++;
        }

        TextView progressText = findViewById(R.id.progressID);
        progressText.setText(progress + "/15");

        // The toast is shown on every onCreate and onResume while all 15 brands are solved.
        if (progress == 15) {
            Toast.makeText(this, "You beat the whole level, congrats", Toast.LENGTH_LONG).show();
        }

    }

    public Boolean[] loadArray(String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", MODE_PRIVATE);
        int size = prefs.getInt(arrayName + "_size", 0);
        Boolean array[] = new Boolean[size];
        for(int i=0;i<size;i++)
            array[i] = prefs.getBoolean(arrayName + "_" + i, false);
        return array;
    }

    /**
     * Any stored array whose length is not 15, including a missing one, is replaced by 15 false
     * flags; one of length 15 is left as it is.
     */
    public void instantiateArray() {

        Boolean[] solved = loadArray("arrayVanLevel" + levelCounter , this);


        if (solved.length != 15) {
            Boolean[] unsolved = new Boolean[15];
            for (int i = 0; i < 15; i++) {
                unsolved[i] = false;
            }

            storeArray(unsolved, "arrayVanLevel" + levelCounter , this);
        } else {
            Log.i("jema", "was al goed");
        }

    }

    public void klaarKomen(View v) {
        finish();
    }

}
