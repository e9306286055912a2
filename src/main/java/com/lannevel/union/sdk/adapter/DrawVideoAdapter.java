/*
 * Walks a waterfall of configured sources for a draw-video slot. Each loadNextSdk call copies the
 * head entry's sort position, valid time and cpm onto the slot and removes that entry. It then
 * posts a DrawVideoLoadTask to the main thread, and the task calls the matching SDK loader with
 * this adapter as its callback. isLoadDone reports true once the list is empty or null, or when
 * the slot or listener is missing. loadSdkAd is a separate path that picks a loader from an
 * "__sdk__" key and leaves the waterfall untouched.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class DrawVideoAdapter implements AdLoadCallback {
    /**
     * Set to true by the constructor and read by DrawVideoLoadTask, which passes it to each
     * loader.
     */
    boolean waterfallMode;
    UnionDrawVideoAd.UnionDrawVideoAdListener listener;
    UnionAdSlot slot;
    private Handler handler;
    /**
     * Entries are removed from the front as they are tried, so the list passed to the constructor
     * shrinks during the walk.
     */
    private List<AdSetting.Data.As.Wf.So> waterfall;

    public DrawVideoAdapter(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> list, UnionDrawVideoAd.UnionDrawVideoAdListener unionDrawVideoAdListener) {
        this.slot = slot;
        this.listener = unionDrawVideoAdListener;
        this.waterfall = list;
        this.waterfallMode = true;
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
                // Every value is read from the head entry before it is removed. The task receives
                // si as its unit id and id as its SDK name.
                String id = this.waterfall.get(0).getId();
                String si = this.waterfall.get(0).getSi();
                // The position is stored as text, so pos 3 becomes "3".
                this.slot.setWf_sort("" + this.waterfall.get(0).getPos());
                this.slot.setWf_switch("1");
                this.slot.setValid_time(this.waterfall.get(0).getVt());
                this.slot.setCpm(this.waterfall.get(0).getCpm());
                // Removing the head makes the next call read the following entry. A list of two
                // entries is drained by two calls, after which isLoadDone returns true.
                this.waterfall.remove(0);
                if (this.handler == null) {
                    this.handler = new Handler(Looper.getMainLooper());
                }
                // Posting to the main looper means the load runs on the main thread after this
                // method returns, not inside it.
                this.handler.post(new DrawVideoLoadTask(this, si, id, failedSdk));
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
            // This path chooses a loader by "__sdk__" key, passes null where the waterfall passes
            // this adapter, and always passes true as the mode flag.
            if ("__sdk__gdt".equals(sdk)) {
                slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
                GdtAdLoader.loadDrawVideo(slot, null, this.listener, "", true);
            } else if ("__sdk__ks".equals(sdk)) {
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks"));
                KsAdLoader.loadDrawVideo(slot, null, this.listener, "", true);
            } else {
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
                TtAdLoader.loadDrawVideo(slot, null, this.listener, previousSdk, true);
            }
        }
    }

    @Override
    public final boolean onAdError(int i, String str) {
        return false;
    }
}
