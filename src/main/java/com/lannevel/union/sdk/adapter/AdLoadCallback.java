/*
 * Lets a loader hand control back to the adapter: on failure LoaderSupport asks onAdError, then
 * isLoadDone, then calls loadNextSdk with the failed SDK's name; a full-screen success goes to
 * onAdLoaded.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * What a loader reports to while an adapter drives a load: the adapters implement it and hand
 * themselves to the loaders as callback.
 */
public interface AdLoadCallback {
    void onLoadStart();

    void loadNextSdk(String failedSdk);

    void onSdkFailed(String sdk);

    void onAdLoaded(Object ad);

    void loadSdkAd(String sdk, String previousSdk);

    void onAdListLoaded(List<String> list, UnionRewardVideoAd unionRewardVideoAd);

    boolean isLoadDone();

    /**
     * @return true when the error has been reported here, so the loader reports it nowhere else
     */
    boolean onAdError(int code, String msg);
}
