package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.NoahAdLoader;
import com.lannevel.union.sdk.loader.SmbAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

/**
 * Loads one splash waterfall entry. It sets that SDK's app id and passes the adapter to the loader
 * as callback.
 */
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
        if ("gdt".equals(this.sdkName)) {
            // Unlike DrawVideoLoadTask, each branch here also sets the app id for its SDK.
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            UnionAdSlot slot = this.adapter.slot;
            UnionSplashAd.UnionSplashAdListener listener = this.adapter.listener;
            SplashAdapter splashAdapter = this.adapter;
            GdtAdLoader.loadSplash(slot, listener, splashAdapter, this.previousSdk, splashAdapter.timeout, this.adapter.waterfallMode);
        } else if ("tt".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            UnionAdSlot slot = this.adapter.slot;
            UnionSplashAd.UnionSplashAdListener listener = this.adapter.listener;
            SplashAdapter splashAdapter = this.adapter;
            TtAdLoader.loadSplash(slot, listener, splashAdapter, this.previousSdk, splashAdapter.timeout, this.adapter.waterfallMode);
        } else if ("ks".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
            UnionAdSlot slot = this.adapter.slot;
            UnionSplashAd.UnionSplashAdListener listener = this.adapter.listener;
            SplashAdapter splashAdapter = this.adapter;
            // ks is the only splash loader called without the timeout.
            KsAdLoader.loadSplash(slot, listener, splashAdapter, this.previousSdk, splashAdapter.waterfallMode);
        } else if ("noah".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
            UnionAdSlot slot = this.adapter.slot;
            UnionSplashAd.UnionSplashAdListener listener = this.adapter.listener;
            SplashAdapter splashAdapter = this.adapter;
            NoahAdLoader.loadSplash(slot, listener, splashAdapter, this.previousSdk, splashAdapter.timeout, this.adapter.waterfallMode);
        } else if ("ssp".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
            UnionAdSlot slot = this.adapter.slot;
            UnionSplashAd.UnionSplashAdListener listener = this.adapter.listener;
            SplashAdapter splashAdapter = this.adapter;
            SspAdLoader.loadSplash(slot, listener, splashAdapter, this.previousSdk, splashAdapter.timeout, this.adapter.waterfallMode);
        } else if ("smb".equals(this.sdkName)) {
            this.adapter.slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
            UnionAdSlot slot = this.adapter.slot;
            UnionSplashAd.UnionSplashAdListener listener = this.adapter.listener;
            SplashAdapter splashAdapter = this.adapter;
            SmbAdLoader.loadSplash(slot, listener, splashAdapter, this.previousSdk, splashAdapter.timeout, this.adapter.waterfallMode);
        } else if (!this.adapter.isLoadDone()) {
            this.adapter.loadNextSdk(this.sdkName);
        } else {
            this.adapter.listener.onError(-1, "no splash loader for " + this.sdkName);
        }
    }
}
