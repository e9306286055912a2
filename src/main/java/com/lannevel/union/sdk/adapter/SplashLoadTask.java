/*
 * Runs one step of the splash waterfall on the main thread. The task sets the slot's app id for
 * the SDK named by sdkName and calls that SDK's splash loader with the adapter's slot, listener,
 * timeout and waterfall flag, passing the adapter as the callback. Six names are recognised. Any
 * other name moves on to the next waterfall entry or, once the walk is done, reports error -1 with
 * the name to the listener.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.NoahAdLoader;
import com.lannevel.union.sdk.loader.SmbAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

final class SplashLoadTask implements Runnable {
    final String sdkName;
    final String unitId;
    final String previousSdk;
    final SplashAdapter adapter;

    SplashLoadTask(SplashAdapter splashAdapter, String unitId, String sdkName, String previousSdk) {
        this.adapter = splashAdapter;
        this.unitId = unitId;
        this.sdkName = sdkName;
        this.previousSdk = previousSdk;
    }

    @Override
    public final void run() {
        // Set for every name. An unmatched name changes the unit id and moves to the next entry.
        this.adapter.slot.setUnitId(this.unitId);
        // Names are matched exactly and are case-sensitive, so "GDT" takes the skip branch.
        if ("gdt".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            GdtAdLoader.loadSplash(this.adapter.slot, this.adapter.listener, this.adapter, this.previousSdk, this.adapter.timeout, this.adapter.waterfallMode);
        } else if ("tt".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            TtAdLoader.loadSplash(this.adapter.slot, this.adapter.listener, this.adapter, this.previousSdk, this.adapter.timeout, this.adapter.waterfallMode);
        } else if ("ks".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
            // ks is the one loader called without the timeout.
            KsAdLoader.loadSplash(this.adapter.slot, this.adapter.listener, this.adapter, this.previousSdk, this.adapter.waterfallMode);
        } else if ("noah".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
            NoahAdLoader.loadSplash(this.adapter.slot, this.adapter.listener, this.adapter, this.previousSdk, this.adapter.timeout, this.adapter.waterfallMode);
        } else if ("ssp".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
            SspAdLoader.loadSplash(this.adapter.slot, this.adapter.listener, this.adapter, this.previousSdk, this.adapter.timeout, this.adapter.waterfallMode);
        } else if ("smb".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
            SmbAdLoader.loadSplash(this.adapter.slot, this.adapter.listener, this.adapter, this.previousSdk, this.adapter.timeout, this.adapter.waterfallMode);
        } else if (!this.adapter.isLoadDone()) {
            this.adapter.loadNextSdk(this.sdkName);
        } else {
            // This branch is reached only when isLoadDone is true, so no entry is left to try.
            this.adapter.listener.onError(-1, "no splash loader for " + this.sdkName);
        }
    }
}
