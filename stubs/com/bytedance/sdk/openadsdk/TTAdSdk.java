// Stand-in for the ad SDK, which no registry here serves: plain, local, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static String sAppId;
    private static final TTAdManager sManager = new TTAdManager();

    /** Takes the config when it names an app id, and says so. */
    public static boolean init(Context context, TTAdConfig config) {
        if (config.appId == null || config.appId.isEmpty()) {
            return false;
        }
        sAppId = config.appId;
        return true;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
