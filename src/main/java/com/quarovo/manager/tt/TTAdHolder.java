/*
 * Guards SDK start-up with a static flag. init calls TTAdSdk.init until one call reports success,
 * then skips it.
 */
package com.quarovo.manager.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once per process.
 */
public class TTAdHolder {
    private static boolean sInit;

    public static void init(Context context, String appId, String appName) {
        if (!sInit) {
            // A failed start leaves sInit false, so a later init call tries again.
            sInit = TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).appName(appName).build());
        }
    }

    /** The SDK's manager, also before init; its loads then fail. */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isInited() {
        return sInit;
    }
}
