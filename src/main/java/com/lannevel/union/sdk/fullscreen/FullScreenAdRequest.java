/*
 * Bundles the listeners and callback of one full-screen load; LoaderSupport sends the ad to
 * callback when set, else to loadListener, and any error it passes on goes to adListener.
 */
package com.lannevel.union.sdk.fullscreen;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;

/**
 * One full-screen video load: where its ad and its error go, and the callback that its loaders
 * report to (the caller hands the FullScreenFallbackAdapter in there).
 */
public final class FullScreenAdRequest {
    public AdListener adListener;
    public LoadListener loadListener;
    public String failedSdk;
    /**
     * Null means no fallback: the first error goes straight to adListener.
     */
    public AdLoadCallback callback;

    public interface AdListener {
        void onError(int code, String msg);
    }

    public interface LoadListener {
        void onLoad(UnionRewardVideoAd ad);
    }
}
