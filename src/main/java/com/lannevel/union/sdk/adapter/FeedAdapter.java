/*
 * Routes a feed request for one slot to the gdt, ssp or tt loader. Before each load it sets an ad
 * count of one and the unit id, plus the app id for gdt. loadNextSdk makes one switch between tt
 * and gdt after a failure and sets the flag that isLoadDone returns. The other callbacks do
 * nothing.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class FeedAdapter implements AdLoadCallback {
    private boolean fallbackTried;
    private UnionFeedAd.UnionFeedAdListener listener;
    private UnionAdSlot slot;

    public FeedAdapter(UnionAdSlot s, UnionFeedAd.UnionFeedAdListener unionFeedAdListener) {
        this.slot = s;
        this.listener = unionFeedAdListener;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void loadNextSdk(String failedSdk) {
        // The flag is never cleared, so isLoadDone stays true from now on. A failure of "tt" in
        // any letter case falls back to gdt, and any other value, such as "gdt", "ssp" or null,
        // falls back to tt.
        this.fallbackTried = true;
        // Fall back to the other SDK
        loadSdkAd("tt".equalsIgnoreCase(failedSdk) ? "__sdk__gdt" : "__sdk__tt", failedSdk);
    }

    @Override
    public final void onSdkFailed(String str) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
    }

    @Override
    public final void loadSdkAd(String sdk, String previousSdk) {
        UnionAdSlot s = this.slot;
        if (s != null && this.listener != null) {
            s.setAdCount(1);
            if ("__sdk__gdt".equals(sdk)) {
                s.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                s.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(s.getSlotId(), "gdt"));
                // Slot type 1 uses the native feed loader, and every other type, such as 2, takes
                // the express feed loader.
                if (s.getSlotType() == 1) {
                    GdtAdLoader.loadFeed(s, this.listener, null, "", false);
                    return;
                } else {
                    GdtAdLoader.loadExpressFeed(s, this.listener, null, "", false);
                    return;
                }
            } else if ("__sdk__ssp".equals(sdk)) {
                s.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(s.getSlotId(), "ssp"));
                SspAdLoader.loadFeed(s, this.listener, null, previousSdk, false);
            } else {
                s.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(s.getSlotId(), "tt"));
                TtAdLoader.loadFeed(s, this.listener, null, previousSdk, false);
            }
        }
    }

    @Override
    public final void onAdListLoaded(List<String> list, UnionRewardVideoAd unionRewardVideoAd) {
    }

    @Override
    public final boolean isLoadDone() {
        return this.fallbackTried;
    }

    @Override
    public final boolean onAdError(int i, String str) {
        return false;
    }
}
