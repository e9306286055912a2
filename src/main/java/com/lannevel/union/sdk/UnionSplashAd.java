/*
 * Wraps the first network ad of a splash load, whichever SDK in the waterfall served it.
 */
package com.lannevel.union.sdk;

/**
 * A splash ad that an ad network returned.
 */
public final class UnionSplashAd {
    private final Object ad;

    public UnionSplashAd(Object ad) {
        this.ad = ad;
    }

    /**
     * @return the network's own ad object
     */
    public Object getAd() {
        return ad;
    }

    public interface UnionSplashAdListener {
        void onLoad(UnionSplashAd ad);

        void onError(int code, String msg);
    }
}
