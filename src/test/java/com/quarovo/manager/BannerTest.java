/*
 * Drives the banner through HDFace under Robolectric. The test starts the SDK, loads a banner and
 * runs the main looper so the posted render lands, then checks which container holds the view. It
 * expects the view to move from the top container to the bottom one, to leave on hide, and to stay
 * off once Manager.showBanner is false.
 */
package com.quarovo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.iwan.games.bsk.R;
import com.quarovo.sdk.Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In a JVM of its own: HDFace puts its banner containers into the first Activity that asks. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerGoesToTheTopOrBottomContainerAndComesDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HDFace.initSDK(activity);
        HDFace.initAds(activity, null);
        HDFace.loadBanner();
        // The stub posts render results to the main looper, so without this idle no banner would
        // be held yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HDFace.hasBannerAd());

        HDFace.showBannerAd(true);
        ViewGroup top = activity.findViewById(R.id.banner_top);
        ViewGroup bottom = activity.findViewById(R.id.banner_bottom);
        assertEquals(1, top.getChildCount());
        HDFace.showBannerAd(false);
        assertEquals(0, top.getChildCount());
        assertEquals(1, bottom.getChildCount());
        HDFace.hideBannerAd();
        assertEquals(0, bottom.getChildCount());

        // The switch is static, so it stays false for the rest of this JVM.
        Manager.showBanner = false;
        HDFace.showBannerAd(true);
        assertEquals(0, top.getChildCount());
    }
}
