/*
 * Static facade that connects the game to the ad SDK. initSDK sets up the shared TTAdHolder.
 * initAds then stores the activity and callback, creates one TTAdNative and hands all three to the
 * banner, interstitial and full-screen helpers. All state sits in static fields, so initAds must
 * run before any load or show call, or those calls reach a null mTTAdNative or mContext. Show
 * methods check Manager's switches to choose between full video, interstitial and banner, and they
 * start a load when nothing is cached. A rewarded ad is loaded into mttRewardVideoAd and consumed
 * by a Handler message when shown.
 */
package com.quarovo.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quarovo.manager.tt.TTAdHolder;
import com.quarovo.manager.tt.TToast;
import com.quarovo.sdk.Manager;
import com.iwan.games.bsk.R;

public class HDFace {
    /**
     * Set on the first getBannerAdContainer call and reused afterwards, even if a different
     * activity is passed later.
     */
    private static FrameLayout mContainerRoot;
    /**
     * Activity from initAds, used to show the rewarded ad and as the context for every toast.
     */
    private static Activity mContext;
    private static TTAdNative mTTAdNative;
    /**
     * Holds at most one loaded rewarded ad. It is set on load and cleared right after showing, so
     * non-null means loaded and not yet shown.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    private static TTFullScreenVideoAd mttFullVideoAd;

    private static HDCallback mCallback;

    public static void initSDK(Context context) {
        TTAdHolder.init(context, "YOUR_APP_ID", "球球破塔");
    }



    public static void initAds(Activity activity, HDCallback callback) {
        mContext = activity;
        mCallback = callback;

        // Created after mContext is set; each helper below receives this same instance.
        mTTAdNative = TTAdHolder.get().createAdNative(mContext);

        InteractionExpressAd.initInteractionExpressAd(activity, mTTAdNative, mCallback);
        BannerExpressAd.initBannerExpressAd(activity, mTTAdNative, mCallback);
        FullScreenVideo.initFullScreenVideo(activity, mTTAdNative, mCallback);

        TTAdHolder.get().requestPermissionIfNecessary(mContext);

        // Reports only whether the SDK holder is initialized; no ad has been requested at this
        // point.
        if (callback != null) {
            if (TTAdHolder.isInited()) {
                callback.onSdkInitialized(true, "inited");
            } else {
                callback.onSdkInitialized(false, "not init");
            }

        }
    }

    ///////////////////////////////////////////////////////  banner　//////////////////////////////////////////////////////////////

    public static boolean hasBannerAd() {
        return BannerExpressAd.hasBannerAd();
    }

    public static void showBannerAd(boolean isTop) {
        // When Manager.isShowBanner is false this call does nothing.
        if (Manager.isShowBanner()) {
            BannerExpressAd.showExpressAd(isTop);
        }
    }

    public static void hideBannerAd() {
        BannerExpressAd.hideExpressAd();
    }

    ///////////////////////////////////////////////////////  InterstitialAd　//////////////////////////////////////////////////////////////
    public static boolean hasInterstitialAd() {
        return InteractionExpressAd.isExpressIntersitialAd();
    }

    public static void loadInterstitialAd() {
        InteractionExpressAd.loadExpressInterstitialAd("945347214");
    }

    public static void loadBanner() {
        BannerExpressAd.cache();
    }

    public static void showInterstitialAd(String point) {
        // Brings up the bottom banner first if none is showing, then prefers the full video and
        // falls back to the interstitial.
        if(!BannerExpressAd.isShowBanner()) {
            showBannerAd(false);
        }
        if (Manager.isShowFullVideo()) {
            Log.i("manager", "---------------------------------canShowFullVideo: "+Manager.canShowFullVideo());
            if (Manager.canShowFullVideo()) {
                showFullVideo();
                // Returning here keeps an interstitial from also opening in the same call as the
                // full video.
                return;
            }
        }
        // The load is asynchronous, so mTTAd is usually still null by the show below, and
        // showExpressInterstitialAd then starts its own load that shows once rendered.
        if (!hasInterstitialAd()) {
            loadInterstitialAd();
        }
        if (Manager.isShowInset()) {
            Log.i("manager", "---------------------------------canShowInser: "+Manager.canShowInser());
            if (Manager.canShowInser()) {
                InteractionExpressAd.showExpressInterstitialAd();
            }
        }
    }

    ///////////////////////////////////////////////////////  RewardedVideo //////////////////////////////////////////////////////////////
    public static boolean hasRewardedVideo() {
        return mttRewardVideoAd != null;
    }

    public static void loadFullVideo() {
        FullScreenVideo.cache();
    }

    public static boolean hasFullVideo() {
        return FullScreenVideo.hasFullVideo();
    }

    public static void showFullVideo() {
        // With nothing cached this call only starts caching; nothing is shown until a later call.
        if (hasFullVideo()) {
            FullScreenVideo.showFullVideo();
        } else {
            loadFullVideo();
        }
    }

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message 1 is sent by showRewardedVideo; message 2 targets the full-screen ad field.
            if (msg.what == 1) {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mContext);
                    // Cleared after showing so the same ad is not played twice and
                    // hasRewardedVideo turns false.
                    mttRewardVideoAd = null;
                } else {
                    // With nothing loaded, this starts a vertical load instead of showing. The
                    // caller must ask again once onRewardedAdLoaded fires.
                    loadRewardedVideo(TTAdConstant.VERTICAL);
                }
            } else if (msg.what == 2) {
                if (mttFullVideoAd != null) {
                    mttFullVideoAd.showFullScreenVideoAd(mContext);
                    mttFullVideoAd = null;
                } else {
                    loadRewardedVideo(TTAdConstant.VERTICAL);
                }
            }
        }
    };

    public static void loadRewardedVideo(int orientation) {
        // Fixed slot id and a reward of 3 units; the orientation comes from the caller, for
        // example TTAdConstant.VERTICAL as the handler passes.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("945347216")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        // Asynchronous, with the result delivered only through this listener. It needs initAds to
        // have set mTTAdNative.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(mContext, "Video error : " + code + ", " + message);

                if (mCallback != null) {
                    mCallback.onRewardedAdFailed("945347216", message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any rewarded ad already held.
                mttRewardVideoAd = ad;
                if (mCallback != null) {
                    mCallback.onRewardedAdLoaded("945347216");
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Only shows a toast; the callback was already notified in onRewardVideoAdLoad.
                TToast.show(mContext, "Reward video cached");
            }
        });
    }

    public static void showRewardedVideo(String point) {
        // Both early returns are silent, with no callback, so the caller must load and then wait
        // for onRewardedAdLoaded before calling this.
        if(!Manager.isShowBanner()) return;

        if (mttRewardVideoAd == null) return;

        // 设置广告互动监听回调
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                if (mCallback != null) {
                    mCallback.onRewardedAdDisplayed("945347216");
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                if (mCallback != null) {
                    mCallback.onRewardedAdClosed("945347216");
                }
            }

            @Override
            public void onVideoComplete() {
                // Both callbacks fire on completion, received first. onRewardVerify only shows a
                // toast, so any reward is granted through onRewardedAdReceived.
                if (mCallback != null) {
                    mCallback.onRewardedAdReceived("945347216");
                    mCallback.onRewardedAdComplete("945347216");
                }
            }

            @Override
            public void onVideoError() {
                TToast.show(mContext, "RewardVideo error");
                if (mCallback != null) {
                    mCallback.onRewardedAdFailedToDisplay("945347216", "RewardVideo error");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                TToast.show(mContext, "RewardVideo Received");
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        // Only ads whose interaction installs an app get download status toasts.
        if (mttRewardVideoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            mttRewardVideoAd.setDownloadListener(new ADDownloadListener());
        }

        // The show runs later on the handler's Looper, and mttRewardVideoAd is cleared there, not
        // in this method.
        handler.sendEmptyMessage(1);
    }

    ///////////////////////////////////////////////////////  BannerContainer //////////////////////////////////////////////////////////////
    public static FrameLayout getBannerAdContainer(Activity activity, boolean isTop) {
        if (mContainerRoot == null) {
            // Looks up the window's content frame; a null result leaves mContainerRoot unset so a
            // later call can retry.
            FrameLayout root = activity.getWindow().getDecorView().findViewById(android.R.id.content);

            if (root == null) {
                return null;
            }

            // inflate with a non-null root attaches the layout and returns that root, so
            // mContainerRoot is the content frame itself.
            mContainerRoot = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.banner_layout, root);
        }

        // findViewById searches the whole content tree, which contains both banner slots from the
        // inflated layout.
        return isTop ? mContainerRoot.findViewById(R.id.banner_top) : mContainerRoot.findViewById(R.id.banner_bottom);
    }

    ///////////////////////////////////////////////////////  DownListener //////////////////////////////////////////////////////////////
    private static class ADDownloadListener implements TTAppDownloadListener {

        /**
         * Static, so every instance shares it: the downloading toast appears at most once per
         * process across all rewarded ads.
         */
        private static boolean mHasShowDownloadActive = false;

        @Override
        public void onIdle() {
            TToast.show(mContext, "点击下载", Toast.LENGTH_LONG);
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!mHasShowDownloadActive) {
                mHasShowDownloadActive = true;
                TToast.show(mContext, "下载中", Toast.LENGTH_LONG);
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
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            TToast.show(mContext, "点击安装", Toast.LENGTH_LONG);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            TToast.show(mContext, "安装完成，点击打开", Toast.LENGTH_LONG);
        }
    }
}
