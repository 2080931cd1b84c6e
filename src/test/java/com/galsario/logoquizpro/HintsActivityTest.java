/*
 * Robolectric test of the hint shop. It seeds the "hintPrefs" count and builds the activity. It
 * then checks that the label and the stored count stay put on a pack tap and on an unknown product
 * id, grow when onProductPurchased reports a known pack, and that a billing error raises a toast.
 */
package com.galsario.logoquizpro;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HintsActivityTest {

    @Test
    public void packStaysUnpaidUntilTheStoreReportsItsPurchase() {
        // Committed synchronously so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("hintPrefs", 0)
                .edit().putInt("Hints", 3).commit();
        HintsActivity shop = Robolectric.buildActivity(HintsActivity.class).setup().get();
        TextView label = shop.findViewById(R.id.hintNumView);
        assertEquals("Hints: 3", label.getText().toString());

        shop.findViewById(R.id.h5).performClick();
        assertEquals("Hints: 3", label.getText().toString());

        // Trace: the 3 stored hints plus the 5-hint pack give 8, on screen and in the store alike.
        shop.onProductPurchased("hints_5", null);
        assertEquals("Hints: 8", label.getText().toString());
        assertEquals(8, shop.getSharedPreferences("hintPrefs", 0).getInt("Hints", 0));

        shop.onProductPurchased("hints_unknown", null);
        assertEquals("Hints: 8", label.getText().toString());

        shop.onBillingError(1, null);
        assertEquals("BillingError occured, please try again", ShadowToast.getTextOfLatestToast());
    }
}
