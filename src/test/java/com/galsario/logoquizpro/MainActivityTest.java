/*
 * Robolectric tests of the start screen and of converter.alfabet. The first test launches
 * MainActivity through the package's launch intent with no stored hint count. It expects one hint
 * to be granted and stored, and expects the hints and play buttons to start the shop and the level
 * list.
 */
package com.galsario.logoquizpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsOneHintOnFirstStartAndOpensShopAndLevels() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galsario.logoquizpro");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("Hints: 1", ((TextView) main.findViewById(R.id.hintNumView)).getText().toString());
        assertEquals(1, main.getSharedPreferences("hintPrefs", 0).getInt("Hints", 0));

        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // play button's intent.
        main.findViewById(R.id.hintsbut).performClick();
        assertEquals(HintsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.playbut).performClick();
        assertEquals(PlayActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alfabetMapsOneToTwentySixOntoLettersAndTheRestOntoWit() {
        assertEquals("a", converter.alfabet(1));
        assertEquals("c", converter.alfabet(3));
        assertEquals("z", converter.alfabet(26));
        // Numbers outside 1..26, such as 0 and 27, are expected to give "wit" rather than a
        // letter.
        assertEquals("wit", converter.alfabet(0));
        assertEquals("wit", converter.alfabet(27));
    }
}
