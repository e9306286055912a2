/*
 * Runs one step of the draw-video waterfall on the main thread. The task calls the loader named by
 * sdkName with the adapter's slot, listener and waterfall flag, and passes the adapter itself as
 * the callback. A name with no loader either moves on to the next waterfall entry or, when the
 * walk is done, reports error -1 to the listener.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

final class DrawVideoLoadTask implements Runnable {
    final String sdkName;
    final String unitId;
    final String previousSdk;
    final DrawVideoAdapter adapter;

    DrawVideoLoadTask(DrawVideoAdapter drawVideoAdapter, String unitId, String sdkName, String previousSdk) {
        this.adapter = drawVideoAdapter;
        this.unitId = unitId;
        this.sdkName = sdkName;
        this.previousSdk = previousSdk;
    }

    @Override
    public final void run() {
        // Set before the name check, so an unknown SDK name still changes the slot's unit id before
        // the walk moves to the next entry.
        this.adapter.slot.setUnitId(this.unitId);
        // Names are matched exactly and are case-sensitive.
        if ("gdt".equals(this.sdkName)) {
            GdtAdLoader.loadDrawVideo(this.adapter.slot, this.adapter, this.adapter.listener, this.previousSdk, this.adapter.waterfallMode);
        } else if ("tt".equals(this.sdkName)) {
            TtAdLoader.loadDrawVideo(this.adapter.slot, this.adapter, this.adapter.listener, this.previousSdk, this.adapter.waterfallMode);
        } else if ("ks".equals(this.sdkName)) {
            // Unlike gdt and tt, ks receives "" in place of previousSdk.
            KsAdLoader.loadDrawVideo(this.adapter.slot, this.adapter, this.adapter.listener, "", this.adapter.waterfallMode);
        } else if (!this.adapter.isLoadDone()) {
            this.adapter.loadNextSdk(this.sdkName);
        } else {
            this.adapter.listener.onError(-1, "no draw video loader for " + this.sdkName);
        }
    }
}
