/*
 * Loads, holds and places one express banner view, with all state kept in static fields. A load
 * goes through the SDK's banner load, keeps only the first ad and renders it. On render success,
 * any banner on screen is taken down and the new view goes into mBannerView; if a show asked for
 * the load, the view is then shown. initBannerExpressAd must run before cache or showExpressAd,
 * because both read mTTAdNative and mContext. A show first detaches the view from any parent, then
 * adds it to the top or bottom container that HDFace gives.
 */
package com.quarovo.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Keeps the view of the last rendered banner in mBannerView; it stays loaded after it is shown.
 */
public class BannerExpressAd {
    private static Activity mContext;
    private static TTAdNative mTTAdNative;
    private static View mBannerView;

    public static void initBannerExpressAd(Activity activity, TTAdNative ttAdNative, HDCallback callback) {
        mContext = activity;
        mTTAdNative = ttAdNative;
    }

    public static boolean hasBannerAd() {
        return mBannerView != null;
    }

    public static boolean isShowBanner() {
        // A view with no parent counts as loaded but hidden, so hasBannerAd stays true after
        // hideExpressAd.
        return mBannerView != null && mBannerView.getParent() != null;
    }

    public static void cache() {
        // Loads without showing, so the isTop value passed here is never read.
        loadExpressAd(false, false);
    }

    /**
     * Puts the banner at the top when isTop is set, else at the bottom. With nothing loaded it
     * starts a load and shows the banner there once it renders.
     */
    public static void showExpressAd(boolean isTop) {
        if (mBannerView == null) {
            // Returns at once; the banner appears only after the render succeeds. A failed load or
            // render leaves nothing shown and starts no new attempt.
            loadExpressAd(true, isTop);
            return;
        }
        // A View may have only one parent, and addView on a view that still has one throws
        // IllegalStateException. Detaching first also means showExpressAd(true) then
        // showExpressAd(false) leaves the top container empty.
        hideExpressAd();
        HDFace.getBannerAdContainer(mContext, isTop).addView(mBannerView);
    }

    public static void hideExpressAd() {
        if (isShowBanner()) {
            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
        }
    }

    private static void loadExpressAd(boolean nowShow, boolean isTop) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 90)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("HDSDK", "banner error: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list ends the load quietly, with no log and no retry.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, even if more arrive.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.i("HDSDK", "banner render fail: " + msg + " code: " + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Takes down any banner on screen before its reference is replaced, so the
                        // old view is not left showing.
                        hideExpressAd();
                        mBannerView = view;
                        // nowShow and isTop are the values captured from the loadExpressAd call
                        // that started this load.
                        if (nowShow) {
                            showExpressAd(isTop);
                        }
                    }
                });
                // render comes after the listener is set, because render reports its outcome to
                // that listener.
                ad.render();
            }
        });
    }
}
