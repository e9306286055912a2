/*
 * Routes ssp feed, splash and full-screen loads into LoaderSupport under the name ssp, so their
 * failures follow the same callback-first rule as every loader.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;

/**
 * Loads ads from ssp; previousSdk and waterfallMode are taken as the adapters pass them.
 */
public final class SspAdLoader {
    private SspAdLoader() {
    }

    public static void loadFeed(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback callback,
                                String previousSdk, boolean waterfallMode) {
        // AdapterJobsTest expects this feed load to print app null with unit f-ssp, while ssp's
        // splash in slot 5 prints ssp-app.
        LoaderSupport.loadFeed("ssp", "feed", slot, listener, callback);
    }

    public static void loadSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                                  String previousSdk, long timeout, boolean waterfallMode) {
        // Gets the caller's timeout; slot 5's splash loads here with 3000 after noah fails.
        LoaderSupport.loadSplash("ssp", slot, listener, callback, timeout);
    }

    public static void loadFullScreenVideo(UnionAdSlot slot, FullScreenAdRequest request) {
        LoaderSupport.loadFullScreenVideo("ssp", slot, request);
    }
}
