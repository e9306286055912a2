/*
 * Routes smb splash loads, with the caller's timeout, into LoaderSupport under the name smb; it
 * serves no other ad kind, and no example slot lists smb.
 */
package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * Loads ads from smb; previousSdk and waterfallMode are taken as the adapters pass them.
 */
public final class SmbAdLoader {
    private SmbAdLoader() {
    }

    public static void loadSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback,
                                  String previousSdk, long timeout, boolean waterfallMode) {
        LoaderSupport.loadSplash("smb", slot, listener, callback, timeout);
    }
}
