/*
 * Checks ad behaviour across the screens. Native ad boxes are hidden once the three screens are
 * up, and an interstitial is shown only when its delegate reports it loaded, counted through the
 * delegate's showCalls.
 */
package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

public class AdsTest extends AppTestBase {

    @Test
    public void nativeAdBoxesHideAfterNoFill() {
        Activity exit = launch(ExitActivity.class);
        Activity list = launch(Module_list.class);
        Activity items = launch(Module_items.class);
        for (Activity screen : new Activity[]{exit, list, items}) {
            assertEquals(View.GONE, screen.findViewById(R.id.iklannative).getVisibility());
        }
    }

    @Test
    public void interstitialShowsOnlyWhenLoaded() {
        Module_list list = launch(Module_list.class);
        list.findViewById(R.id.back).performClick();
        // Not loaded: back still closes the list screen but shows nothing.
        assertEquals(0, list.interstitialAd.delegate.showCalls);
        assertTrue(list.isFinishing());
        list.interstitialAd.delegate.loaded = true;
        list.findViewById(R.id.back).performClick();
        assertEquals(1, list.interstitialAd.delegate.showCalls);

        PaintActivity paint = paint();
        // Saving a drawing is the other place where a loaded interstitial is shown.
        paint.interstitialAd.delegate.loaded = true;
        paint.findViewById(R.id.btn_save).performClick();
        assertEquals(1, paint.interstitialAd.delegate.showCalls);
    }
}
