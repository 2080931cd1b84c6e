/*
 * Level picker with eleven level buttons, each with a progress bar whose width reflects how many
 * of that level's fifteen logos are solved. Solved flags live in the "preferencename" preferences
 * as a Boolean array saved under "arrayVanLevel" plus the level index, written by storeArray and
 * read by loadArray. onCreate first makes sure each level has a fifteen-entry array.
 * checkProgress, which also runs on every resume, then redraws each bar and unlocks the next level
 * once more than nine logos are solved. The playable array carries that unlock state from
 * checkProgress to loadActivity.
 */
package com.galsario.logoquizpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class PlayActivity extends AppCompatActivity {

    /**
     * Index 0 is level 1 and starts open; the other entries become true only in checkProgress,
     * nothing here sets them back to false, and each new activity instance starts again from these
     * values.
     */
    Boolean[] playable = {true, false, false, false,
                          false, false, false, false,
                          false, false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // instantiateArray must run before checkProgress for a level, because checkProgress reads
        // fifteen entries and an empty stored array would make that loop throw.
        for (int i = 0; i < 11; i++) {
            instantiateArray(i);
            checkProgress(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads progress so that changes saved while another screen was open show up on return.
        for (int i = 0; i < 11; i++) {
            checkProgress(i);
        }
    }

    /**
     * Vibrates for 100 ms as tap feedback, then handles the tap.
     */
    public void openActivity(View v) {
        Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        long milliseconds = 100;
        vibrator.vibrate(milliseconds);
        loadActivity(v);
    }

    public void loadActivity(View v) {

        // Same order as levelButs in checkProgress, so index x is level x + 1.
        int[] imgIds = {R.id.level1But,
                R.id.level2But,
                R.id.level3But,
                R.id.level4But,
                R.id.level5But,
                R.id.level6But,
                R.id.level7But,
                R.id.level8But,
                R.id.level9But,
                R.id.level10But,
                R.id.level11But};


        for (int x = 0; x < 11; x++) {
            if (v.getId() == imgIds[x]) {
                Log.i("jema", "werkt");
                if (playable[x]) {
                    Intent playIntent = new Intent(this, levelActivity.class);
                    // The extra is the zero-based index as a string; a tap on level3But sends "2".
                    playIntent.putExtra("LEVELCOUNT", String.valueOf(x));
                    startActivity(playIntent);
                    break;
                }else{
                    Log.i("jema", "niet open");
                    AlertDialog.Builder builder = new AlertDialog.Builder(PlayActivity.this);
                    // x is zero-based, so a tap on level2But (x = 1) gives a title asking for 10
                    // logos in level 1 to unlock level 2.
                    builder.setTitle("Unlock 10 or more logos in level " + String.valueOf(x) + " to unlock level " + String.valueOf(x + 1));
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }

            }
        }
    }

    public void checkProgress(int levelCounter) {
        int progress = 0; // somewhere between 0 and 15 logos unlocked per level
        // Relies on instantiateArray having stored fifteen entries for this level; a shorter array
        // throws in the loop below.
        Boolean[] solved = loadArray("arrayVanLevel" + levelCounter, PlayActivity.this);
        for (int j =0; j < 15; j++) {
            if(solved[j]) progress += 1;
        }

        // assign integer to each progress bar imageview
        int[] imgIds = {R.id.progress1,
                R.id.progress2,
                R.id.progress3,
                R.id.progress4,
                R.id.progress5,
                R.id.progress6,
                R.id.progress7,
                R.id.progress8,
                R.id.progress9,
                R.id.progress10,
                R.id.progress11};
        // create imageview for changing width based on logos unlocked
        ImageView[] imgViews = new ImageView[11];
        // assign buttons
        int[] levelButs = {R.id.level1But,
                R.id.level2But,
                R.id.level3But,
                R.id.level4But,
                R.id.level5But,
                R.id.level6But,
                R.id.level7But,
                R.id.level8But,
                R.id.level9But,
                R.id.level10But,
                R.id.level11But};
        // create imageview for changing image based on unlocked or not
        ImageView[] butViews = new ImageView[11];
        // assign imgViews and butViews
        for (int i = 0; i < 11; i++) {
            imgViews[i] = findViewById(imgIds[i]);
            butViews[i] = findViewById(levelButs[i]);
        }
        // More than nine solved, that is ten or more, unlocks the next level: its button
        // background is swapped and it is marked playable.
        if (progress > 9) {
            Log.i("jema", "pogress is " + String.valueOf(progress));
            // Looks the drawable up by name at run time; getIdentifier returns 0 if no such
            // resource exists.
            int resID = getResources().getIdentifier("level_button", "drawable", getPackageName());

            // Index 10 is the last level, so it has no next button to unlock.
            if (levelCounter >= 10);
            else {
                butViews[levelCounter+1].setBackgroundResource(resID);
                playable[levelCounter + 1] = true;
            }
        }
        // change width of progressbar according to needs
        imgViews[levelCounter].getLayoutParams().width = progress * 50;
        // Changing the layout params object alone does not re-measure the view, so requestLayout
        // is needed for the new width to show.
        imgViews[levelCounter].requestLayout();
        Log.d("jema", String.valueOf(levelCounter) + " is nu " + String.valueOf(progress));
    }

    /**
     * Writes the length under name_size and each flag under name_index in one editor, commits
     * synchronously, and returns whether the commit succeeded.
     */
    public boolean storeArray(Boolean[] array, String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(arrayName + "_size", array.length);

        for (int i = 0; i < array.length; i++)
            editor.putBoolean(arrayName + "_" + i, array[i]);

        return editor.commit();
    }

    /**
     * A missing size key yields a zero-length array, and missing flags read as false.
     */
    public Boolean[] loadArray(String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", MODE_PRIVATE);
        int size = prefs.getInt(arrayName + "_size", 0);
        Boolean array[] = new Boolean[size];
        for (int i = 0; i < size; i++)
            array[i] = prefs.getBoolean(arrayName + "_" + i, false);
        return array;
    }
    public void instantiateArray(int levelCounter) {
        Boolean[] solved = loadArray("arrayVanLevel"+levelCounter, PlayActivity.this);
        // Any stored length other than fifteen, including no array at all, is replaced by fifteen
        // false flags, which also clears that level's saved progress.
        if(solved.length != 15) {
            Boolean[] unsolved = new Boolean[15];
            for (int i = 0; i < 15; i++) {
                unsolved[i] = false;
            }
            storeArray(unsolved, "arrayVanLevel"+levelCounter, PlayActivity.this);
        }else Log.i("jema", "was al goed");
    }

    /**
     * Takes a View so it can serve as a click handler; it closes the level picker.
     */
    public void klaarKomen(View v) {
        finish();
    }
}
