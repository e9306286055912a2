/*
 * Routes ks draw video, splash and full-screen loads into LoaderSupport under the name ks; slot
 * 3's draw video and slot 7's full-screen video end here in the example.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;

/**
 * Loads ads from ks; previousSdk and waterfallMode are taken as the adapters pass them.
 */
public final class KsAdLoader {
    private KsAdLoader() {
    }

    public static void loadDrawVideo(UnionAdSlot slot, AdLoadCallback callback,
                                     UnionDrawVideoAd.UnionDrawVideoAdListener listener, String previousSdk,
                                     boolean waterfallMode) {
        LoaderSupport.loadDrawVideo("ks", slot, callback, listener);
    }

    public static void loadSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                                  String previousSdk, boolean waterfallMode) {
        // ks takes no timeout, so its splash request gets null, and slot 6's timeout of 0 does not
        // stop it loading.
        LoaderSupport.loadSplash("ks", slot, listener, callback, null);
    }

    public static void loadFullScreenVideo(UnionAdSlot slot, FullScreenAdRequest request) {
        LoaderSupport.loadFullScreenVideo("ks", slot, request);
    }
}
