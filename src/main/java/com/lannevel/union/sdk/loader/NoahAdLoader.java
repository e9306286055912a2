/*
 * Routes noah splash loads, with the caller's timeout, into LoaderSupport; in slot 5 noah has no
 * unit id, so it fails first and the splash waterfall moves on to ssp.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * Loads ads from noah; previousSdk and waterfallMode are taken as the adapters pass them.
 */
public final class NoahAdLoader {
    private NoahAdLoader() {
    }

    public static void loadSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                                  String previousSdk, long timeout, boolean waterfallMode) {
        LoaderSupport.loadSplash("noah", slot, listener, callback, timeout);
    }
}
