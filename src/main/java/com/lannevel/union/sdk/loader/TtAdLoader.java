/*
 * Routes tt loads of every kind but express feed into LoaderSupport under the name tt. In the
 * example tt is where primary loads start, and because most slots give tt no unit id, its error is
 * what sets off each fallback.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;

/**
 * Loads ads from tt; previousSdk and waterfallMode are taken as the adapters pass them.
 */
public final class TtAdLoader {
    private TtAdLoader() {
    }

    public static void loadBanner(UnionAdSlot slot, UnionBannerAd.UnionBannerAdListener listener, AdLoadCallback callback,
                                  String previousSdk, boolean waterfallMode) {
        // In slot 1 this prints "error 40001: tt: no unit id for banner", after which the adapter
        // can go on to gdt.
        LoaderSupport.loadBanner("tt", slot, listener, callback);
    }

    public static void loadFeed(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback callback,
                                String previousSdk, boolean waterfallMode) {
        LoaderSupport.loadFeed("tt", "feed", slot, listener, callback);
    }

    public static void loadDrawVideo(UnionAdSlot slot, AdLoadCallback callback,
                                     UnionDrawVideoAd.UnionDrawVideoAdListener listener, String previousSdk,
                                     boolean waterfallMode) {
        LoaderSupport.loadDrawVideo("tt", slot, callback, listener);
    }

    public static void loadSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                                  String previousSdk, long timeout, boolean waterfallMode) {
        // Splash passes the caller's timeout, e.g. 3000 when slot 5 loads tt directly.
        LoaderSupport.loadSplash("tt", slot, listener, callback, timeout);
    }

    public static void loadFullScreenVideo(UnionAdSlot slot, FullScreenAdRequest request) {
        // The caller's primary full-screen load; with request.callback set, its failure hands over
        // to the FullScreenFallbackAdapter.
        LoaderSupport.loadFullScreenVideo("tt", slot, request);
    }
}
