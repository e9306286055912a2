/*
 * Loads full-screen video for a slot by working through a backup list of "__sdk__" keys, which the
 * ADX manager supplies for the slot id. onSdkFailed and loadNextSdk each take the next key and
 * post a load to the main thread. There, loadFromSdk sets the slot's "fs" unit id for that SDK and
 * calls its full-screen loader with the shared FullScreenAdRequest. onAdLoaded forwards the ad to
 * the request's load listener. onAdError holds errors back while backups remain and passes the
 * final one to the ad listener.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.KsAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.loader.TtAdLoader;

import java.util.List;

public final class FullScreenFallbackAdapter implements AdLoadCallback {
    /**
     * Keys are removed from the front as they are tried. When the list is empty or null,
     * isLoadDone returns true and onAdError reports errors to the listener.
     */
    private List<String> backupSdks;
    UnionAdSlot slot;
    /**
     * Incremented once for each backup started. An entry skipped in loadNextSdk is not counted
     * separately.
     */
    private int attemptCount = 0;
    private Handler handler;
    /**
     * This request is shared with every loader call and carries the ad listener, the load listener
     * and the last failed SDK name.
     */
    FullScreenAdRequest listener;

    public FullScreenFallbackAdapter(UnionAdSlot slot, FullScreenAdRequest fsAdListener, String slotId) {
        this.slot = slot;
        this.listener = fsAdListener;
        this.backupSdks = AdTool.getAdTool().getAdxManager().getFullScreenBackupSdkList(slotId);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The load is posted rather than run directly, so the loader is always called on the main
     * thread, after the caller has updated the backup list.
     */
    private void loadFromSdk(String sdk) {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // Keys are compared exactly. Every branch requests the "fs" unit id, but only gdt
                // and ks also set an app id, and ssp and tt keep the slot's current one.
                if ("__sdk__gdt".equals(sdk)) {
                    FullScreenFallbackAdapter.this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    FullScreenFallbackAdapter.this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(FullScreenFallbackAdapter.this.slot.getSlotId(), "gdt", "fs"));
                    GdtAdLoader.loadFullScreenVideo(FullScreenFallbackAdapter.this.slot, FullScreenFallbackAdapter.this.listener);
                } else if ("__sdk__ssp".equals(sdk)) {
                    FullScreenFallbackAdapter.this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(FullScreenFallbackAdapter.this.slot.getSlotId(), "ssp", "fs"));
                    SspAdLoader.loadFullScreenVideo(FullScreenFallbackAdapter.this.slot, FullScreenFallbackAdapter.this.listener);
                } else if ("__sdk__ks".equals(sdk)) {
                    FullScreenFallbackAdapter.this.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    FullScreenFallbackAdapter.this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(FullScreenFallbackAdapter.this.slot.getSlotId(), "ks", "fs"));
                    KsAdLoader.loadFullScreenVideo(FullScreenFallbackAdapter.this.slot, FullScreenFallbackAdapter.this.listener);
                } else {
                    // "__sdk__tt" and any other value load from tt
                    FullScreenFallbackAdapter.this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(FullScreenFallbackAdapter.this.slot.getSlotId(), "tt", "fs"));
                    TtAdLoader.loadFullScreenVideo(FullScreenFallbackAdapter.this.slot, FullScreenFallbackAdapter.this.listener);
                }
            }
        });
    }

    @Override
    public final void onSdkFailed(String str) {
        // Unlike loadNextSdk, this takes the next key without any skip and does not record a
        // failed SDK. Once the list is empty it does nothing, and error reporting is left to
        // onAdError.
        if (this.slot != null && this.listener.adListener != null) {
            List<String> list = this.backupSdks;
            if (list != null && list.size() != 0) {
                String nextSdk = this.backupSdks.get(0);
                this.backupSdks.remove(0);
                this.attemptCount++;
                // Each retry asks for exactly one ad.
                this.slot.setAdCount(1);
                loadFromSdk(nextSdk);
            }
        }
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        FullScreenAdRequest request = this.listener;
        if (!(request == null || request.loadListener == null)) {
            // The loaded object is cast to UnionRewardVideoAd before it is handed to the load
            // listener.
            this.listener.loadListener.onLoad((UnionRewardVideoAd) obj);
        }
    }

    @Override
    public final void loadNextSdk(String failedSdk) {
        FullScreenAdRequest request = this.listener;
        if (request != null && this.slot != null && request.adListener != null) {
            List<String> list = this.backupSdks;
            if (list != null && list.size() != 0) {
                String nextSdk = this.backupSdks.get(0);
                this.backupSdks.remove(0);
                // Skip the backup entry of the SDK that has just failed
                if (("__sdk__gdt".equalsIgnoreCase(nextSdk) && "gdt".equals(failedSdk) && this.backupSdks.size() > 0) || ("__sdk__tt".equalsIgnoreCase(nextSdk) && "tt".equals(failedSdk) && this.backupSdks.size() > 0)) {
                    // For example, if the backups are ["__sdk__tt", "__sdk__ks"] and tt has just
                    // failed, "__sdk__tt" is popped and skipped, and ks is loaded. If only
                    // ["__sdk__tt"] remains, nothing is left to skip to, so tt is tried again.
                    nextSdk = this.backupSdks.get(0);
                    this.backupSdks.remove(0);
                }
                this.attemptCount++;
                this.slot.setAdCount(1);
                // The failed SDK is stored on the shared request before the post, so it is already
                // set when the posted load runs.
                this.listener.failedSdk = failedSdk;
                loadFromSdk(nextSdk);
            }
        }
    }

    @Override
    public final void loadSdkAd(String sdk, String previousSdk) {
    }

    @Override
    public final void onAdListLoaded(List<String> list, UnionRewardVideoAd unionRewardVideoAd) {
    }

    @Override
    public final boolean isLoadDone() {
        // This mirrors the guard in onSdkFailed: without a slot or an ad listener, there is
        // nothing left to load.
        if (this.slot == null || this.listener.adListener == null) {
            return true;
        }
        List<String> list = this.backupSdks;
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onAdError(int i, String str) {
        // While backups remain, this returns false and does not call the listener, because the
        // next SDK may still succeed. Once none remain, it forwards the code and message and
        // returns true.
        if (this.slot != null && this.listener.adListener != null) {
            List<String> list = this.backupSdks;
            if (list != null && list.size() != 0) {
                return false;
            }
        }
        if (this.listener.adListener != null) {
            this.listener.adListener.onError(i, str);
        }
        return true;
    }
}
