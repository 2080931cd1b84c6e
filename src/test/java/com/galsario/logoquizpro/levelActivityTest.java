/*
 * Robolectric tests of the fifteen-logo grid. Progress is seeded in "preferencename" as a size
 * entry plus one boolean per solved index. The activity is then opened with LEVELCOUNT as text.
 * Each button's background drawable resource shows whether that logo is solved, and tapping a
 * button starts brandActivity with the logo's name, index and level.
 */
package com.galsario.logoquizpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class levelActivityTest {

    private levelActivity open(String levelCount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), levelActivity.class);
        // LEVELCOUNT is the zero-based level as text, so "2" is titled Level 3.
        return Robolectric.buildActivity(levelActivity.class, intent.putExtra("LEVELCOUNT", levelCount)).setup().get();
    }

    private int drawable(levelActivity grid, int viewId) {
        return shadowOf(grid.findViewById(viewId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void gridShowsStoredProgressAndOpensTheTappedLogo() {
        // A size of 15 and two true flags, indexes 0 and 4, give the 2/15 counter.
        SharedPreferences.Editor progress = RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferencename", 0).edit().putInt("arrayVanLevel2_size", 15);
        progress.putBoolean("arrayVanLevel2_0", true).putBoolean("arrayVanLevel2_4", true).commit();
        levelActivity grid = open("2");

        assertEquals("Level 3", ((TextView) grid.findViewById(R.id.levelTitle)).getText().toString());
        assertEquals("2/15", ((TextView) grid.findViewById(R.id.progressID)).getText().toString());
        // Solved index 0 shows the small plain logo, and unsolved index 1 shows the small hidden
        // variant.
        assertEquals(R.drawable.amazon_logo_klein, drawable(grid, R.id.play1));
        assertEquals(R.drawable.microsoft_logo_hidden_klein, drawable(grid, R.id.play2));

        // play5 is index 4, so the intent carries NR 4, LVL 2 and that logo's brand name.
        grid.findViewById(R.id.play5).performClick();
        Intent logo = shadowOf(grid).getNextStartedActivity();
        assertEquals(brandActivity.class.getName(), logo.getComponent().getClassName());
        assertEquals("ebay", logo.getStringExtra("BRANDNAME"));
        assertEquals(4, logo.getIntExtra("NR", -1));
        assertEquals(2, logo.getIntExtra("LVL", -1));
    }

    @Test
    public void allFifteenSolvedCongratulates() {
        SharedPreferences.Editor progress = RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferencename", 0).edit().putInt("arrayVanLevel10_size", 15);
        // With all fifteen flags set the counter reads 15/15, which is expected to raise the
        // congratulation toast.
        for (int i = 0; i < 15; i++) progress.putBoolean("arrayVanLevel10_" + i, true);
        progress.commit();
        levelActivity grid = open("10");

        assertEquals("15/15", ((TextView) grid.findViewById(R.id.progressID)).getText().toString());
        assertEquals("You beat the whole level, congrats", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.epson_logo_klein, drawable(grid, R.id.play15));
    }
}
