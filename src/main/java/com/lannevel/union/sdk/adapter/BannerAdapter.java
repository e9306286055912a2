/*
 * Routes a banner request for one slot to either the gdt or the tt loader, after setting the
 * slot's unit id and, for gdt, its app id. loadSdkAd does the loading, and loadNextSdk switches to
 * the other SDK after a failure. loadNextSdk also sets the flag that isLoadDone returns, so
 * isLoadDone reports true from the first fallback on. The other callbacks do nothing, and
 * onAdError always returns false.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class BannerAdapter implements AdLoadCallback {
    private boolean fallbackTried;
    private UnionBannerAd.UnionBannerAdListener listener;
    private UnionAdSlot slot;

    public BannerAdapter(UnionAdSlot slot, UnionBannerAd.UnionBannerAdListener unionBannerAdListener) {
        this.slot = slot;
        this.listener = unionBannerAdListener;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void loadNextSdk(String failedSdk) {
        // This is set before the fallback load starts and is never cleared, so isLoadDone stays
        // true for the rest of this adapter's life.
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
        UnionAdSlot slot = this.slot;
        if (slot != null && this.listener != null) {
            // Banner loads always ask for exactly one ad.
            slot.setAdCount(1);
            // Only the exact key "__sdk__gdt" selects gdt, and any other value, null included,
            // loads from tt. The gdt call passes "" where the tt call passes previousSdk.
            if ("__sdk__gdt".equals(sdk)) {
                slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
                GdtAdLoader.loadBanner(slot, this.listener, null, "", false);
            } else {
                // The tt path leaves the slot's app id as it already was.
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
                TtAdLoader.loadBanner(slot, this.listener, null, previousSdk, false);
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
