/*
 * Walks a waterfall of configured sources for a splash slot, with a load timeout. Each loadNextSdk
 * call sets an ad count of one and copies the head entry's sort position, valid time and cpm onto
 * the slot. It then removes that entry and posts a SplashLoadTask to the main thread, which calls
 * the matching SDK loader with this adapter as its callback. isLoadDone reports true once the list
 * is empty or null, or when the slot or listener is missing. loadSdkAd picks a loader from an
 * "__sdk__" key, apart from the waterfall.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class SplashAdapter implements AdLoadCallback {
    boolean waterfallMode;
    UnionSplashAd.UnionSplashAdListener listener;
    /**
     * The timeout is passed to every splash loader call except the ks ones.
     */
    long timeout;
    UnionAdSlot slot;
    private Handler handler;
    /**
     * Entries are removed from the front as they are tried, so the list passed to the constructor
     * shrinks during the walk.
     */
    private List<AdSetting.Data.As.Wf.So> waterfall;

    public SplashAdapter(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> list, UnionSplashAd.UnionSplashAdListener unionSplashAdListener, long timeout) {
        this.slot = slot;
        this.listener = unionSplashAdListener;
        this.waterfall = list;
        this.waterfallMode = true;
        this.timeout = timeout;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void loadNextSdk(String failedSdk) {
        if (this.slot != null && this.listener != null) {
            List<AdSetting.Data.As.Wf.So> list = this.waterfall;
            if (list != null && list.size() != 0) {
                String id = this.waterfall.get(0).getId();
                String si = this.waterfall.get(0).getSi();
                // Each splash step asks for one ad, whereas the draw-video walk leaves the ad
                // count unchanged.
                this.slot.setAdCount(1);
                this.slot.setWf_sort("" + this.waterfall.get(0).getPos());
                this.slot.setWf_switch("1");
                this.slot.setValid_time(this.waterfall.get(0).getVt());
                this.slot.setCpm(this.waterfall.get(0).getCpm());
                // The head is removed only after all its values are read, so the next call sees
                // the following entry.
                this.waterfall.remove(0);
                if (this.handler == null) {
                    this.handler = new Handler(Looper.getMainLooper());
                }
                // The task receives si as its unit id and id as its SDK name, in the order its
                // constructor expects.
                this.handler.post(new SplashLoadTask(this, si, id, failedSdk));
            }
        }
    }

    @Override
    public final void onSdkFailed(String str) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
    }

    @Override
    public final void onAdListLoaded(List<String> list, UnionRewardVideoAd unionRewardVideoAd) {
    }

    @Override
    public final boolean isLoadDone() {
        // A missing slot or listener counts as done, because loadNextSdk would do nothing in that
        // state.
        if (this.slot == null || this.listener == null) {
            return true;
        }
        List<AdSetting.Data.As.Wf.So> list = this.waterfall;
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void loadSdkAd(String sdk, String previousSdk) {
        UnionAdSlot slot = this.slot;
        if (slot != null && this.listener != null) {
            slot.setAdCount(1);
            // On this path null is passed where the waterfall passes this adapter, and previousSdk
            // goes to each of the three loaders.
            if ("__sdk__gdt".equals(sdk)) {
                slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
                GdtAdLoader.loadSplash(slot, this.listener, null, previousSdk, this.timeout, this.waterfallMode);
            } else if ("__sdk__ks".equals(sdk)) {
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks"));
                KsAdLoader.loadSplash(slot, this.listener, null, previousSdk, this.waterfallMode);
            } else {
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
                TtAdLoader.loadSplash(slot, this.listener, null, previousSdk, this.timeout, this.waterfallMode);
            }
        }
    }

    @Override
    public final boolean onAdError(int i, String str) {
        return false;
    }
}
