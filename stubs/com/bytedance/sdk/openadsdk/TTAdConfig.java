// Stand-in for the ad SDK, which no registry here serves: plain, local, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.appId = appId;
            return this;
        }

        // The name is shown by a served SDK only.
        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
