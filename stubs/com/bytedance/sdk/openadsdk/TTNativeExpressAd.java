// Stand-in for the ad SDK, which no registry here serves: plain, local, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Activity mActivity;
    private final AdSlot mSlot;
    private View mView;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Activity activity, AdSlot slot) {
        mActivity = activity;
        mSlot = slot;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Always a blank View here; the SDK's express view shows the rendered ad.
     */
    public View getExpressAdView() {
        if (mView == null) {
            mView = new View(mActivity);
        }
        return mView;
    }

    /** The outcome comes later, on the main looper. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mActivity.isFinishing()) {
                mListener.onRenderFail(null, "activity finishing", -1);
            } else {
                mListener.onRenderSuccess(getExpressAdView(), mSlot.expressWidth, mSlot.expressHeight);
            }
        });
    }

    /**
     * Only reports onAdShow and ignores the Activity; the SDK puts the ad on screen as a dialog.
     */
    public void showInteractionExpressAd(Activity activity) {
        mListener.onAdShow(getExpressAdView(), getInteractionType());
    }

    public void destroy() {
        mView = null;
    }
}
