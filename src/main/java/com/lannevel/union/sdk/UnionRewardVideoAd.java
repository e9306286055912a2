/*
 * Wraps the first network ad of a full-screen video load, passed to the request's callback or load
 * listener.
 */
package com.lannevel.union.sdk;

/**
 * A full-screen video ad that an ad network returned.
 */
public final class UnionRewardVideoAd {
    private final Object ad;

    public UnionRewardVideoAd(Object ad) {
        this.ad = ad;
    }

    /**
     * @return the network's own ad object
     */
    public Object getAd() {
        return ad;
    }
}
