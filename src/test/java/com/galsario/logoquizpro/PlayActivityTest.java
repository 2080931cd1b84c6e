/*
 * Robolectric test of level selection. Level 1 opens at once with a 100 ms vibration and starts
 * the level screen with LEVELCOUNT "0". Level 2 stays locked behind a dialog until ten logos of
 * level 1 are stored as solved.
 */
package com.galsario.logoquizpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @Test
    public void firstLevelIsOpenAndTenSolvedLogosUnlockTheNext() {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();

        play.findViewById(R.id.level1But).performClick();
        assertEquals(100, shadowOf((Vibrator) play.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Intent level = shadowOf(play).getNextStartedActivity();
        assertEquals(levelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("0", level.getStringExtra("LEVELCOUNT"));

        play.findViewById(R.id.level2But).performClick();
        // A locked level starts no activity; only the alert dialog appears.
        assertNull(shadowOf(play).getNextStartedActivity());
        assertEquals("Unlock 10 or more logos in level 1 to unlock level 2",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        SharedPreferences.Editor progress = play.getSharedPreferences("preferencename", 0).edit();
        // Level 1 is stored under index 0, so keys arrayVanLevel0_0 through arrayVanLevel0_9 mark
        // ten solved logos.
        for (int i = 0; i < 10; i++) progress.putBoolean("arrayVanLevel0_" + i, true);
        progress.commit();
        // Rebuilt after the commit so that setup sees the ten solved flags.
        play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // With ten logos solved, the level 1 progress bar is expected to be 500 pixels wide.
        assertEquals(500, play.findViewById(R.id.progress1).getLayoutParams().width);

        play.findViewById(R.id.level2But).performClick();
        assertEquals("1", shadowOf(play).getNextStartedActivity().getStringExtra("LEVELCOUNT"));
    }
}
