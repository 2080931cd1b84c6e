/*
 * Runs one logo-guessing screen for the brand given by the BRANDNAME, NR and LVL intent extras.
 * Typed answers are normalized in checkResult and compared with the stored answer. A right answer,
 * a spent hint (tellHints) or cheat marks the brand solved in the level's 15-entry Boolean array,
 * which storeArray and loadArray keep in SharedPreferences, and then redraws the logo through
 * setLogo. Hint counts live separately under "Hints" in "hintPrefs". The next and last buttons go
 * through move, which is blocked until enableShift's timer sets canShift, then replaces this
 * activity with one for the neighbouring brand.
 */
package com.galsario.logoquizpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class brandActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Holds the BRANDNAME extra unchanged; checkResult compares answers against it, tellHints
     * shows it, and with its whitespace removed it forms the drawable name passed to setLogo.
     */
    private String CorrectAntwoord = "";

    ArrayList<Integer> displayButtonIds;

    /**
     * Counts wrong answers since onCreate; it is never reset, so the hint offer comes back at the
     * 3rd, 6th, 9th miss and so on.
     */
    int tries;
    /**
     * Stays false until the timer started by enableShift fires; until then move only logs and
     * ignores next/last presses.
     */
    boolean canShift = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Must run before setLogo: on a level's first visit loadArray returns a zero-length array,
        // and setLogo's correctieModel[nr] would then be out of range.
        instantiateArray();
        tries = 0;

        // One second after the screen opens, navigation between brands becomes possible.
        enableShift(1000);


        hintCounter();

        String hetWoord = getIntent().getStringExtra("BRANDNAME");
        int brandNR = getIntent().getIntExtra("NR", 0);
        int levelNum = getIntent().getIntExtra("LVL", 0);

        // Puts the brand number before the level number, e.g. NR 4 and LVL 2 give
        // "Level_4_brand_2".
        String screenName = "Level_" + brandNR + "_brand_" + levelNum;
        mFirebaseAnalytics.setCurrentScreen(this, screenName, null);

        CorrectAntwoord = hetWoord;

        // Spaces are removed because drawable names have none, e.g. a BRANDNAME of "ab cd" looks
        // up "abcd_logo" or "abcd_logo_hidden".
        setLogo(hetWoord.replaceAll("\\s+", ""));

        EditText antwoordBlok = findViewById(R.id.antwoord);
        antwoordBlok.setOnKeyListener(new View.OnKeyListener() {

            // Returning true for both the down and up events of enter keeps the EditText from
            // acting on the key itself; any other key returns false and is typed normally.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consume every "enter" key event
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // Check the answer when the key is released
                        checkResult();
                    }
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeated here so the counter is current after returning from HintsActivity or after
        // tellHints spent a hint.
        hintCounter();
    }


    public void setLogo(String name) {
        ImageView target = findViewById(R.id.logoView);
        int levelNum = getIntent().getIntExtra("LVL", 0);

        // The flag at index NR decides between the revealed and the hidden picture of the same
        // brand.
        Boolean[] correctieModel = loadArray("arrayVanLevel" + levelNum , this);
        int nr = getIntent().getIntExtra("NR", 0);

        String s;

        if (correctieModel[nr] == true) {
            s = name + "_logo";
        } else {
            s = name + "_logo_hidden";

        }

        Log.i("loggen", s);
        // getIdentifier returns 0 when no drawable has that name.
        int id = getResources().getIdentifier(s, "drawable", getPackageName());

        target.setBackgroundResource(id);
    }

    public void startCheck(View v) {
        checkResult();
    }


    public void checkResult() {
        //Check if submitted result correct
        EditText antwoordBlok = findViewById(R.id.antwoord);
        String antwoord = String.valueOf(antwoordBlok.getText());

        //Convert string to same format as DataStash
        antwoord = antwoord.replaceAll("\\s+","");
        // With the whitespace step above, the input "Ab-C é's" becomes "Ab-Cé's", then "Ab-Cés",
        // then "AbCés", then "AbCes" after stripAccents and finally "abces".
        antwoord = antwoord.replaceAll("'","");
        antwoord = antwoord.replaceAll("-","");
        antwoord = antwoord.replaceAll("\\.", "");
        antwoord = antwoord.replaceAll(",", "");
        antwoord = antwoord.replaceAll("&", "");
        antwoord = stripAccents(antwoord).toLowerCase();

        Log.i("loggen", antwoord + " vs " + CorrectAntwoord);

        // An exact, case-sensitive match against the extra as it was passed, so an answer can only
        // be right if BRANDNAME is already stripped and lowercase in the same way.
        if (antwoord.equals(CorrectAntwoord)) {

                Log.i("loggen", "correct");
                RelativeLayout brandLinear = findViewById(R.id.brandLinear);
                brandLinear.setBackgroundColor(Color.parseColor("#00e285"));

                ColorDrawable[] color = {new ColorDrawable(Color.parseColor("#00e285")), new ColorDrawable(Color.WHITE)};

                // The background fades from green to white over 500 ms; the wrong-answer branch
                // does the same with red.
                TransitionDrawable trans = new TransitionDrawable(color);

                brandLinear.setBackground(trans);
                trans.startTransition(500);


                int brandNR = getIntent().getIntExtra("NR", 0);
                int levelNum = getIntent().getIntExtra("LVL", 0);

                // The whole array is loaded, one entry is set and the whole array is written back,
                // so the other brands' flags keep their values.
                Boolean[] correctieModel = loadArray("arrayVanLevel" + levelNum , this);

                correctieModel[brandNR] = true;

                storeArray(correctieModel, "arrayVanLevel" + levelNum, this);


                // Redraws with the "_logo" picture now that the flag is true.
                setLogo(CorrectAntwoord.replaceAll("\\s+",""));

            } else {
                Log.i("loggen", "fout");
                tries++;
                //increase a try

                RelativeLayout brandLinear = findViewById(R.id.brandLinear);
                brandLinear.setBackgroundColor(Color.parseColor("#FF0000"));

                ColorDrawable[] color = {new ColorDrawable(Color.RED), new ColorDrawable(Color.WHITE)};

                TransitionDrawable trans = new TransitionDrawable(color);

                brandLinear.setBackground(trans);
                trans.startTransition(500);

                // Offer a hint after every third wrong guess
                if (tries % 3 == 0) {
                    // Fires when tries reaches 3, 6, 9 and so on; giveHint is passed null because
                    // it does not read its view.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Would you like to use a hint to unlock this level?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            giveHint(null);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }

    }

    /**
     * Either offers to spend a hint, leading to tellHints, or, with none left, offers to open
     * HintsActivity; it is reached from a button and from the dialog in checkResult.
     */
    public void giveHint(View v) {

            //this function gives a hint

            //Gets the current number of hints from preferences
            SharedPreferences mPrefs = getSharedPreferences("hintPrefs", MODE_PRIVATE);
            // Gives 0 while no hint count has ever been stored.
            int hintNum = mPrefs.getInt("Hints", 0);

            //Checks if there are hints available
            if (hintNum > 0) {
                //Allows the user to know their current amount of hints and ask if they really want to use one
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Do you want to use a hint?\nCurrent number of hints is: " + String.valueOf(hintNum));
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //If yes, the hint is given to the user
                        tellHints();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                //If the user doesn't have any hints, they are prompted to go to the shop and buy some
                //If they'd like to do so, they are redirected to the store
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("You have 0 hints, purchase more in the hints shop?");
                builder.setPositiveButton("Yes please", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        // Returning from the shop calls onResume, which refreshes the hint
                        // counter.
                        Intent buyIntent = new Intent(brandActivity.this, HintsActivity.class);
                        startActivity(buyIntent);
                    }
                });
                builder.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
    }

    /**
     * Shows the answer in a dialog, marks the brand solved, redraws its logo, takes one hint off
     * the stored count and updates the counter text.
     */
    public void tellHints() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        LinearLayout ly=new LinearLayout(this);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setGravity(Gravity.CENTER);

        TextView title = new TextView(this);
        TextView lelijk = new TextView(this);
        lelijk.setTextSize(25);
        lelijk.setTextColor(Color.WHITE);
        lelijk.setText("Quality progr");
        title.setTextSize(25);
        title.setTextColor(Color.BLACK);
        title.setText("    The answer was: " + CorrectAntwoord);
        ly.addView(lelijk);
        ly.addView(title);

        // The custom layout stacks the two TextViews vertically in the dialog's content area.
        builder.setView(ly);

        int brandNR = getIntent().getIntExtra("NR", 0);

        int levelNum = getIntent().getIntExtra("LVL", 0);
        Boolean[] correctieModel = loadArray("arrayVanLevel" + levelNum , this);

        correctieModel[brandNR] = true;
        //update
        storeArray(correctieModel, "arrayVanLevel" + levelNum, this);

        setLogo(CorrectAntwoord.replaceAll("\\s+", ""));

        builder.setPositiveButton("Thanks!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // show does not wait for the button, so the lines below run at once and the hint is spent
        // whatever the user taps.
        builder.show();

        SharedPreferences mPrefs = getSharedPreferences("hintPrefs", MODE_PRIVATE);

        int hintNum = mPrefs.getInt("Hints", 0);

        hintNum--;

        // commit writes synchronously, so the hintCounter call below already reads the lowered
        // value.
        mPrefs.edit().putInt("Hints", hintNum).commit();

        hintCounter();
    }

    /**
     * Any stored array whose length is not 15, including the zero-length result for a level never
     * stored, is replaced by 15 false flags; an array of length 15 is kept as it is.
     */
    public void instantiateArray() {
        int levelNum = getIntent().getIntExtra("LVL", 0);
        Boolean[] solved = loadArray("arrayVanLevel" + levelNum, this);

        if (solved.length != 15) {
            Boolean[] unsolved = new Boolean[15];
            for (int i = 0; i < 15; i++) {
                unsolved[i] = false;
            }

            storeArray(unsolved, "arrayVanLevel" + levelNum , this);
        } else {
            Log.i("jema", "was al goed");
        }


    }


    /**
     * Writes to the "preferencename" file under arrayName_size plus one key per entry, e.g.
     * "arrayVanLevel3" becomes arrayVanLevel3_size = 15 and arrayVanLevel3_0 up to
     * arrayVanLevel3_14.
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
     * Reads the layout storeArray writes; a missing size gives an empty array and a missing entry
     * reads as false.
     */
    public Boolean[] loadArray(String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", MODE_PRIVATE);
        int size = prefs.getInt(arrayName + "_size", 0);
        Boolean array[] = new Boolean[size];
        for(int i=0;i<size;i++)
            array[i] = prefs.getBoolean(arrayName + "_" + i, false);
        return array;
    }


    /**
     * Marks the current brand solved and reveals its logo without checking an answer or spending a
     * hint.
     */
    public void cheat(View v) {
        int brandNR = getIntent().getIntExtra("NR", 0);
        int levelNum = getIntent().getIntExtra("LVL", 0);

        Boolean[] correctieModel = loadArray("arrayVanLevel" + levelNum , this);

        correctieModel[brandNR] = true;
        //update
        storeArray(correctieModel, "arrayVanLevel" + levelNum, this);

        setLogo(CorrectAntwoord.replaceAll("\\s+",""));
    }


    public void last(View v) {
        move(false);
    }
    public void next(View v) {
        move(true);
    }


    /**
     * dir true means the next brand and false the previous one, e.g. NR 5 leads to brand 6 or
     * brand 4 of the same level.
     */
    public void move(boolean dir) {
        if (canShift) {
            int brandNR = getIntent().getIntExtra("NR", 0);
            int levelNum = getIntent().getIntExtra("LVL", 0);

            if (dir) {
                brandNR++;

            } else {
                brandNR--;
            }

            DataStash stash = new DataStash();

            String[] stashArray;
            // Level indexes 0 to 10 select level1 to level11; any other value falls back to
            // level1.
            switch (levelNum) {
                case 0:
                    stashArray = stash.level1;
                    break;
                case 1:
                    stashArray = stash.level2;
                    break;
                case 2:
                    stashArray = stash.level3;
                    break;
                case 3:
                    stashArray = stash.level4;
                    break;
                case 4:
                    stashArray = stash.level5;
                    break;
                case 5:
                    stashArray = stash.level6;
                    break;
                case 6:
                    stashArray = stash.level7;
                    break;
                case 7:
                    stashArray = stash.level8;
                    break;
                case 8:
                    stashArray = stash.level9;
                    break;
                case 9:
                    stashArray = stash.level10;
                    break;
                case 10:
                    stashArray = stash.level11;
                    break;
                default:
                    stashArray = stash.level1;
                    break;
            }

            // This screen is finished before the neighbour starts, so brand screens do not pile up
            // and Back returns to the screen that opened the first one.
            finish();

            if (dir) {
                // Called right after finish so the chosen pair of animations applies to this
                // switch; the two directions use different pairs.
                overridePendingTransition(R.anim.animation_enter2, R.anim.animation_leave2);
            } else {
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);

            }

            // Stepping past either end (to -1 or 15) starts nothing, so the only effect is closing
            // this screen.
            if (brandNR != -1 && brandNR != 15) {

                Intent playIntent = new Intent(this, brandActivity.class);
                playIntent.putExtra("BRANDNAME", stashArray[brandNR]);
                playIntent.putExtra("NR", brandNR);
                playIntent.putExtra("LVL", levelNum);
                startActivity(playIntent);
            }

        } else {
            Log.i("jema", "canShift is false");
        }

    }

    /**
     * The TimerTask runs on the timer's own thread, sets the flag after del milliseconds and then
     * cancels the timer so its thread ends.
     */
    public void enableShift(int del) {
        final Timer enableTimer = new Timer();

        enableTimer.schedule(new TimerTask() {
            public void run() {
                Log.i("jema", "canShift is true");
                canShift = true;
                enableTimer.cancel();
            }
        }, del);
    }

    /**
     * Closes this screen and returns to the one beneath it.
     */
    public void klaarKomen(View v) {
        finish();
    }


    /**
     * Copies the stored count into the label, e.g. a stored 3 shows "Hints: 3"; with nothing
     * stored it shows "Hints: 0".
     */
    public void hintCounter() {
        TextView textViewToChange = findViewById(R.id.hintCounter);

        //Gets the current number of hints from preferences
        SharedPreferences mPrefs = getSharedPreferences("hintPrefs", MODE_PRIVATE);
        int hintNum = mPrefs.getInt("Hints", 0);

        textViewToChange.setText("Hints: " + String.valueOf(hintNum));
    }


    public String stripAccents(String s)
    {
        // NFD splits a letter such as "é" into "e" plus a combining mark, and the next line
        // removes those marks, so "café" becomes "cafe".
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        return s;
    }

}
