/*
 * Static switches the game sets to allow each ad kind, plus checks that ask the ad classes whether
 * an ad is held. The fields are public and mutable, so game code and tests change them directly,
 * and the values last for the whole process.
 */
package com.quarovo.sdk;

import com.quarovo.manager.FullScreenVideo;
import com.quarovo.manager.InteractionExpressAd;

/**
 * The game's ad switches, all on unless the game turns one off.
 */
public class Manager {
    public static boolean showBanner = true;
    public static boolean showFullVideo = true;
    public static boolean showInset = true;

    public static boolean isShowBanner() {
        return showBanner;
    }

    public static boolean isShowFullVideo() {
        return showFullVideo;
    }

    public static boolean isShowInset() {
        return showInset;
    }

    public static boolean canShowFullVideo() {
        return FullScreenVideo.hasFullVideo();
    }

    public static boolean canShowInser() {
        return InteractionExpressAd.isExpressIntersitialAd();
    }
}
