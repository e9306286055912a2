/*
 * Wraps one network ad of a draw video load; LoaderSupport builds one per loaded ad, so onLoad
 * gets a list as long as the network returned.
 */
package com.lannevel.union.sdk;

import java.util.List;

/**
 * One draw video ad that an ad network returned.
 */
public final class UnionDrawVideoAd {
    private final Object ad;

    public UnionDrawVideoAd(Object ad) {
        this.ad = ad;
    }

    /**
     * @return the network's own ad object
     */
    public Object getAd() {
        return ad;
    }

    public interface UnionDrawVideoAdListener {
        void onLoad(List<UnionDrawVideoAd> ads);

        void onError(int code, String msg);
    }
}
