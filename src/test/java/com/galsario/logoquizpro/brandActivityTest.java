/*
 * Robolectric tests of the single-logo screen. Each logo is reached as a user would reach it: the
 * test builds levelActivity for a level, clicks one of its fifteen grid buttons, and builds
 * brandActivity from the intent the grid started. Solved state is read back from "preferencename"
 * under arrayVanLevel<level>_<nr>, and hints are set in "hintPrefs". The shown logo is identified
 * by the drawable resource its background was created from. The tests cover answer matching, the
 * wrong-answer hint offer, spending hints, stepping between logos and cheat.
 */
package com.galsario.logoquizpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class brandActivityTest {

    /** Opens a logo the way the level grid does: level index, then the tapped logo's index. */
    private brandActivity open(int level, int nr) {
        // The level travels as text, so level 7 becomes "7".
        levelActivity grid = Robolectric.buildActivity(levelActivity.class,
                new Intent().putExtra("LEVELCOUNT", String.valueOf(level))).setup().get();
        // The array maps a zero-based logo index to its button, so nr must be 0 to 14, and nr 14
        // clicks play15.
        grid.findViewById(new int[] {R.id.play1, R.id.play2, R.id.play3, R.id.play4, R.id.play5,
                R.id.play6, R.id.play7, R.id.play8, R.id.play9, R.id.play10, R.id.play11, R.id.play12,
                R.id.play13, R.id.play14, R.id.play15}[nr]).performClick();
        return Robolectric.buildActivity(brandActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    private boolean solved(int level, int nr) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferencename", 0)
                .getBoolean("arrayVanLevel" + level + "_" + nr, false);
    }

    private int logo(brandActivity brand) {
        return shadowOf(brand.findViewById(R.id.logoView).getBackground()).getCreatedFromResId();
    }

    private void answer(brandActivity brand, String text) {
        ((EditText) brand.findViewById(R.id.antwoord)).setText(text);
        // startCheck is called directly with a null view, bypassing any button.
        brand.startCheck(null);
    }

    private String clickYesOfLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(dialog).getTitle().toString();
        // The positive button's click is handled through the main looper, so idling it runs the
        // handler before the caller checks results.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    private void setHints(int hints) {
        RuntimeEnvironment.getApplication().getSharedPreferences("hintPrefs", 0).edit().putInt("Hints", hints).commit();
    }

    @Test
    public void rightAnswerIgnoresCaseSpacesPunctuationAndAccents() {
        brandActivity brand = open(1, 14);
        assertEquals(R.drawable.citroen_logo_hidden, logo(brand));

        EditText field = brand.findViewById(R.id.antwoord);
        // A leading space, a hyphen, a diaeresis and a trailing dot must still match; Enter, down
        // then up, submits the text.
        field.setText(" Cit-roën.");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(solved(1, 14));
        assertEquals(R.drawable.citroen_logo, logo(brand));

        // Names with a space or an ampersand must also match.
        brand = open(7, 2);
        answer(brand, "Louis Vuitton");
        assertTrue(solved(7, 2));
        brand = open(8, 4);
        answer(brand, "AT&T");
        assertTrue(solved(8, 4));
    }

    @Test
    public void everyThirdWrongAnswerOffersAHint() {
        brandActivity brand = open(0, 0);
        // Two wrong answers, one of them empty, raise no dialog; the third wrong one does.
        answer(brand, "pepsi");
        answer(brand, "");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        answer(brand, "googel");
        assertEquals("Would you like to use a hint to unlock this level?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(solved(0, 0));
        assertEquals(R.drawable.google_logo_hidden, logo(brand));
    }

    @Test
    public void hintRevealsTheAnswerAndSpendsOne() {
        setHints(2);
        brandActivity brand = open(0, 3);
        brand.giveHint(null);
        // The title shows the count before spending, 2; after yes the count drops to 1.
        assertEquals("Do you want to use a hint?\nCurrent number of hints is: 2", clickYesOfLatestDialog());

        assertTrue(solved(0, 3));
        assertEquals(R.drawable.volkswagen_logo, logo(brand));
        assertEquals("Hints: 1", ((TextView) brand.findViewById(R.id.hintCounter)).getText().toString());
        assertEquals(1, brand.getSharedPreferences("hintPrefs", 0).getInt("Hints", 0));
    }

    @Test
    public void withoutHintsTheShopIsOffered() {
        setHints(0);
        brandActivity brand = open(0, 3);
        brand.giveHint(null);
        // With zero hints, answering yes leads to the shop and leaves the logo unsolved.
        assertEquals("You have 0 hints, purchase more in the hints shop?", clickYesOfLatestDialog());
        assertEquals(HintsActivity.class.getName(),
                shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
        assertFalse(solved(0, 3));
    }

    @Test
    public void previousAndNextStepThroughTheLevelAfterOneSecond() throws InterruptedException {
        brandActivity middle = open(2, 5);
        // Right after next, the screen has not finished yet.
        middle.next(null);
        assertFalse(middle.isFinishing());
        brandActivity last = open(2, 14);

        // The wait exceeds the one second in the test name; after it, no thread named with the
        // Timer- prefix may still be alive.
        Thread.sleep(1200);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            assertFalse(thread.getName().startsWith("Timer-"));
        }
        // Stepping back from index 5 of level 2 is expected to open index 4, "ebay", with the
        // enter animation, and to finish this screen.
        middle.last(null);
        assertTrue(middle.isFinishing());
        assertEquals(R.anim.animation_enter, shadowOf(middle).getPendingTransitionEnterAnimationResourceId());
        Intent previous = shadowOf(middle).getNextStartedActivity();
        assertEquals("ebay", previous.getStringExtra("BRANDNAME"));
        assertEquals(4, previous.getIntExtra("NR", -1));
        assertEquals(2, previous.getIntExtra("LVL", -1));

        // From the last index, 14, next finishes without starting another logo.
        last.next(null);
        assertTrue(last.isFinishing());
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void cheatSolvesAndRevealsTheLogo() {
        brandActivity brand = open(10, 14);
        // cheat marks the logo solved and shows the full logo without any typed answer.
        brand.cheat(null);
        assertTrue(solved(10, 14));
        assertEquals(R.drawable.epson_logo, logo(brand));
    }
}
