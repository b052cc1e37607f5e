/*
 * Runs in its own JVM because TTAdHolder's started flag and the stub's app id are static for the
 * whole process. Before initSDK, initAds reports onSdkInitialized false and a rewarded load fails
 * through the callback. After initSDK, the same initAds call reports true.
 */
package com.quarovo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** In a JVM of its own: the SDK is started once per process. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void initAdsReportsWhetherTheSdkWasStarted() {
        List<String> calls = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HDFace.initAds(activity, HDFaceTest.recorder(calls));
        HDFace.loadRewardedVideo(TTAdConstant.VERTICAL);
        assertEquals("onSdkInitialized[false, not init]", calls.get(0));
        // Only the prefix with the code id is checked, so the failure text may vary.
        assertTrue(calls.get(1).startsWith("onRewardedAdFailed[945347216, "));

        calls.clear();
        HDFace.initSDK(activity);
        HDFace.initAds(activity, HDFaceTest.recorder(calls));
        assertEquals(List.of("onSdkInitialized[true, inited]"), calls);
    }
}
