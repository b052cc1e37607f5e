// Stand-in for the ad SDK, which no registry here serves: plain, local, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }

    // Nothing to ask for here.
    public void requestPermissionIfNecessary(Context context) {
    }
}
