/*
 * Wraps the first network ad of a banner load, so listeners get one type whichever SDK served it.
 */
package com.lannevel.union.sdk;

/**
 * A banner ad that an ad network returned.
 */
public final class UnionBannerAd {
    private final Object ad;

    public UnionBannerAd(Object ad) {
        this.ad = ad;
    }

    /**
     * @return the network's own ad object
     */
    public Object getAd() {
        return ad;
    }

    public interface UnionBannerAdListener {
        void onLoad(UnionBannerAd ad);

        void onError(int code, String msg);
    }
}
