/*
 * Loads one vertical full-screen video into a static slot and plays each loaded video at most
 * once. cache starts a load, and a successful load replaces whatever video was held. showFullVideo
 * takes the held ad out of the slot before showing it, so a second show does nothing until another
 * cache completes. initFullScreenVideo must run first, since both methods use the Activity and
 * TTAdNative it stores.
 */
package com.quarovo.manager;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quarovo.manager.tt.TToast;

/**
 * Keeps at most one loaded full-screen video in mttFullVideoAd; it is cleared on show.
 */
public class FullScreenVideo {
    private static Activity mContext;
    private static TTAdNative mTTAdNative;
    private static TTFullScreenVideoAd mttFullVideoAd;

    public static void initFullScreenVideo(Activity activity, TTAdNative ttAdNative, HDCallback callback) {
        mContext = activity;
        mTTAdNative = ttAdNative;
    }

    public static boolean hasFullVideo() {
        return mttFullVideoAd != null;
    }

    public static void cache() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_FULL_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error only shows a toast; any ad loaded earlier stays held.
                TToast.show(mContext, "FullVideo error : " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A newer load replaces a video that has not been shown yet.
                mttFullVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public static void showFullVideo() {
        TTFullScreenVideoAd ad = mttFullVideoAd;
        if (ad == null) {
            return;
        }
        // Clearing before the show makes hasFullVideo false from the moment a show starts.
        mttFullVideoAd = null;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                TToast.show(mContext, "FullVideo show");
            }

            @Override
            public void onAdClose() {
                TToast.show(mContext, "FullVideo close");
            }

            @Override
            public void onVideoComplete() {
            }
        });
        ad.showFullScreenVideoAd(mContext);
    }
}
