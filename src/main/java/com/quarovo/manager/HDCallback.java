/*
 * Callbacks for SDK start-up and for the load and display life of rewarded and interstitial ads.
 * Each ad event carries the ad's code id, and each failure adds a message. Banner and full-screen
 * video events are not reported here.
 */
package com.quarovo.manager;

/**
 * Implemented by the game and handed to HDFace.initAds; every ad result is reported here.
 */
public interface HDCallback {
    void onSdkInitialized(boolean success, String message);

    void onRewardedAdLoaded(String codeId);

    void onRewardedAdFailed(String codeId, String message);

    void onRewardedAdDisplayed(String codeId);

    void onRewardedAdFailedToDisplay(String codeId, String message);

    void onRewardedAdReceived(String codeId);

    void onRewardedAdComplete(String codeId);

    void onRewardedAdClosed(String codeId);

    void onInterstitialLoaded(String codeId);

    void onInterstitialFailed(String codeId, String message);

    void onInterstitialDisplayed(String codeId);

    void onInterstitialFailedToDisplay(String codeId, String message);
}
