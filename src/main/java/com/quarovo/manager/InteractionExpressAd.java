/*
 * Loads and shows template interstitial ads through the TTAdNative passed to
 * initInteractionExpressAd, which must run first because loading uses mTTAdNative and mContext. A
 * load requests up to three ads, keeps the first, binds its listeners and renders it. The nowShow
 * flag decides whether a successful render shows the ad at once or waits for a later show call.
 * Loads, displays and failures are reported to HDCallback under a fixed slot id.
 */
package com.quarovo.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quarovo.manager.tt.TToast;

import java.util.List;

/**
 * Keeps at most one loaded interstitial in mTTAd. The field is cleared when that ad shows or fails
 * to render, so a non-null value means a loaded ad not yet shown.
 */
public class InteractionExpressAd {
    private static Activity mContext;
    private static TTAdNative mTTAdNative;
    private static TTNativeExpressAd mTTAd;

    private static HDCallback mCallback;

    /**
     * Static and shared by every download listener, so the downloading toast appears once per
     * process.
     */
    private static boolean mHasShowDownloadActive = false;

    public static void initInteractionExpressAd(Activity activity, TTAdNative ttAdNative, HDCallback callback) {
        mContext = activity;
        mTTAdNative = ttAdNative;

        mCallback = callback;
    }

    /**
     * With nothing held, this loads with nowShow true so onRenderSuccess shows the ad. Otherwise
     * it shows the held ad directly.
     */
    public static void showExpressInterstitialAd() {
        Log.i("HDSDK", "showExpressInterstitialAd: " + (mTTAd != null));
        if (mTTAd == null) {
            loadExpressInterstitialAd("945347214", true);
        } else {
            mTTAd.showInteractionExpressAd(mContext);
        }
    }

    public static boolean isExpressIntersitialAd() {
        Log.i("HDSDK", "isExpressIntersitialAd: " + (mTTAd != null));
        return mTTAd != null;
    }

    /**
     * The public load never shows; the ad waits in mTTAd for showExpressInterstitialAd.
     */
    public static void loadExpressInterstitialAd(String codeId) {
        loadExpressInterstitialAd(codeId, false);
    }

    private static void loadExpressInterstitialAd(String codeId, boolean nowShow) {
        // The slot id comes from the caller, but the callbacks below always report the fixed id.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(320, 480)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(600, 900)
                .build();

        //加载插屏广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (mCallback != null) {
                    mCallback.onInterstitialFailed("945347214", message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns with no callback, so the caller hears neither
                // loaded nor failed.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                if (mCallback != null) {
                    // Reported before rendering; a later render failure arrives as
                    // onInterstitialFailedToDisplay.
                    mCallback.onInterstitialLoaded("945347214");
                }

                // Of up to three returned ads only the first is kept, replacing any ad already
                // held.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, nowShow);
                // Rendering is asynchronous; the outcome arrives in onRenderSuccess or
                // onRenderFail.
                mTTAd.render();//调用render方法，开始绘制广告
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad, boolean isNowShow) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast.show(mContext, "interaction被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                // Cleared on show so the same ad is never shown twice and the next has-check
                // triggers a new load. A later ad held in the field stays.
                if (mTTAd == ad) {
                    // Cleared only when this ad is still the one held, so a newer ad loaded
                    // meanwhile is not dropped.
                    mTTAd = null;
                }
                TToast.show(mContext, "interaction展示");

                if (mCallback != null) {
                    mCallback.onInterstitialDisplayed("945347214");
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The failed ad is destroyed, but mTTAd is cleared only when it still points to
                // this ad.
                ad.destroy();
                if (mTTAd == ad) {
                    mTTAd = null;
                }

                if (mCallback != null) {
                    mCallback.onInterstitialFailedToDisplay("945347214", msg + "code: " + code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                TToast.show(mContext, "interaction渲染成功");

                //返回view的宽高 单位 dp
                if (isNowShow) {
                    // Shows only for loads started by showExpressInterstitialAd; a preload stays
                    // held until the next show call.
                    ad.showInteractionExpressAd(mContext);
                }
            }
        });

        // Ads that do not download an app need no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast.show(mContext, "点击开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(mContext, "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载暂停，点击继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载失败，点击重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast.show(mContext, "安装完成，点击图片打开", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast.show(mContext, "点击安装", Toast.LENGTH_LONG);
            }
        });
    }

}
