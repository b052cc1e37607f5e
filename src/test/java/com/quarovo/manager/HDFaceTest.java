/*
 * Checks HDFace against the stub SDK through a proxy callback that logs each call as name[args],
 * so each test can compare the exact order of events. Every test starts from a fresh Activity,
 * with the SDK started, ads set up, the log cleared and every Manager switch on. Rewarded and
 * interstitial loads report at once. Render results, and some display events, arrive only after
 * the main looper is idled.
 */
package com.quarovo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.quarovo.sdk.Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HDFaceTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    /** A game's callback that writes down each call as name[arguments]. */
    static HDCallback recorder(List<String> calls) {
        // The dynamic proxy answers every HDCallback method; returning null works because all of
        // them return void.
        return (HDCallback) Proxy.newProxyInstance(HDCallback.class.getClassLoader(), new Class<?>[]{HDCallback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
    }

    @Before
    public void startUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HDFace.initSDK(activity);
        HDFace.initAds(activity, recorder(calls));
        // Drops the start-up events, such as onSdkInitialized, so each test sees only its own
        // events.
        calls.clear();
        // The switches are static and some tests turn one off, so they are reset before each test.
        Manager.showBanner = Manager.showFullVideo = Manager.showInset = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoPlaysToItsRewardOnce() {
        HDFace.loadRewardedVideo(TTAdConstant.VERTICAL);
        assertEquals(List.of("onRewardedAdLoaded[945347216]"), calls);
        assertTrue(HDFace.hasRewardedVideo());

        HDFace.showRewardedVideo("level");
        assertTrue(ShadowToast.showedToast("点击下载"));
        idle();
        // The stub plays the video straight through, so a single show gives displayed, received,
        // complete and closed, in that order.
        assertEquals(List.of("onRewardedAdLoaded[945347216]", "onRewardedAdDisplayed[945347216]",
                "onRewardedAdReceived[945347216]", "onRewardedAdComplete[945347216]",
                "onRewardedAdClosed[945347216]"), calls);
        // Showing uses up the held ad.
        assertFalse(HDFace.hasRewardedVideo());

        calls.clear();
        // A second show with nothing loaded must report nothing at all, not even a failure.
        HDFace.showRewardedVideo("level");
        idle();
        assertEquals(List.of(), calls);
    }

    @Test
    public void rewardedVideoWaitsForTheBannerSwitchAndFailsOnAFinishingActivity() {
        HDFace.loadRewardedVideo(TTAdConstant.VERTICAL);
        calls.clear();
        // With the banner switch off, the show is expected to do nothing and keep the ad, as the
        // asserts below check.
        Manager.showBanner = false;
        HDFace.showRewardedVideo("level");
        idle();
        assertEquals(List.of(), calls);
        assertTrue(HDFace.hasRewardedVideo());

        Manager.showBanner = true;
        // finish() marks the Activity as finishing. The stub's showRewardVideoAd turns that into
        // onVideoError, which reaches the game as a failure to display.
        activity.finish();
        HDFace.showRewardedVideo("level");
        idle();
        assertEquals(List.of("onRewardedAdFailedToDisplay[945347216, RewardVideo error]"), calls);
    }

    @Test
    public void interstitialShowsWithTheBannerAtTheBottom() {
        HDFace.loadInterstitialAd();
        // onInterstitialLoaded is already logged without idling, so it follows the load, not the
        // posted render.
        assertEquals(List.of("onInterstitialLoaded[945347214]"), calls);
        assertTrue(HDFace.hasInterstitialAd());
        assertTrue(ShadowToast.showedToast("点击开始下载"));

        HDFace.showInterstitialAd("level");
        assertEquals(List.of("onInterstitialLoaded[945347214]", "onInterstitialDisplayed[945347214]"), calls);
        assertTrue(ShadowToast.showedToast("interaction展示"));
        assertFalse(HDFace.hasInterstitialAd());
        idle();
        // The interstitial show is expected to bring up one banner in the bottom container once
        // the looper runs.
        assertEquals(1, HDFace.getBannerAdContainer(activity, false).getChildCount());
    }

    @Test
    public void interstitialWaitsForTheInsetSwitchAndFailsToRenderOnAFinishingActivity() {
        // With the inset switch off, the show is expected to be skipped and the ad kept.
        Manager.showInset = false;
        HDFace.loadInterstitialAd();
        HDFace.showInterstitialAd("level");
        idle();
        assertEquals(List.of("onInterstitialLoaded[945347214]"), calls);
        assertTrue(HDFace.hasInterstitialAd());

        calls.clear();
        activity.finish();
        // On a finishing Activity the load still reports loaded; only the posted render fails.
        HDFace.loadInterstitialAd();
        idle();
        // The stub fails the render with message "activity finishing" and code -1, and these
        // arrive joined as "activity finishingcode: -1".
        assertEquals(List.of("onInterstitialLoaded[945347214]",
                "onInterstitialFailedToDisplay[945347214, activity finishingcode: -1]"), calls);
        assertFalse(HDFace.hasInterstitialAd());
    }

    @Test
    public void interstitialShowsTheAdThatRenderedAndKeepsALaterLoad() {
        // A show with nothing held is expected to start its own load, which gives the first
        // onInterstitialLoaded. The load below gives the second. After idling only one ad is
        // displayed, and the later one stays held.
        InteractionExpressAd.showExpressInterstitialAd();
        HDFace.loadInterstitialAd();
        idle();
        assertEquals(List.of("onInterstitialLoaded[945347214]", "onInterstitialLoaded[945347214]",
                "onInterstitialDisplayed[945347214]"), calls);
        assertTrue(HDFace.hasInterstitialAd());
    }

    @Test
    public void fullVideoShowsOnceAndGoesBeforeTheInterstitial() {
        // The stub loads at once, so no idling is needed before hasFullVideo is checked.
        HDFace.loadFullVideo();
        assertTrue(HDFace.hasFullVideo());
        HDFace.showFullVideo();
        assertTrue(ShadowToast.showedToast("FullVideo show"));
        assertFalse(HDFace.hasFullVideo());

        // With nothing held, a show is expected to start a new load, so hasFullVideo turns true
        // again.
        HDFace.showFullVideo();
        assertTrue(HDFace.hasFullVideo());
        HDFace.loadInterstitialAd();
        calls.clear();
        // With a full video held, the interstitial show plays that video instead. The video is
        // used up, no interstitial event is logged and the interstitial stays held.
        HDFace.showInterstitialAd("level");
        assertFalse(HDFace.hasFullVideo());
        assertEquals(List.of(), calls);
        assertTrue(HDFace.hasInterstitialAd());
    }
}
