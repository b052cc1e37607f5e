// Stand-in for the ad SDK, which no registry here serves: plain, local, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    private final Activity mActivity;

    TTAdNative(Activity activity) {
        mActivity = activity;
    }

    /** The reason a load fails, or null when it can go ahead. */
    private static String refusal(AdSlot slot) {
        if (TTAdSdk.sAppId == null) {
            return "sdk not started";
        }
        return slot.codeId == null || slot.codeId.isEmpty() ? "no code id" : null;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadInteractionExpressAd(slot, listener);
    }

    /**
     * Calls back before returning, unlike the SDK, which loads over the network and calls back
     * later; refusals here always use code -1.
     */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(-1, refusal);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(mActivity, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(-1, refusal);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String refusal = refusal(slot);
        if (refusal != null) {
            listener.onError(-1, refusal);
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }
}
