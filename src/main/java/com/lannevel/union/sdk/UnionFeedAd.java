/*
 * Wraps one network ad of a feed or express feed load; onLoad receives one per ad the network
 * returned, in its order.
 */
package com.lannevel.union.sdk;

import java.util.List;

/**
 * One feed ad that an ad network returned.
 */
public final class UnionFeedAd {
    private final Object ad;

    public UnionFeedAd(Object ad) {
        this.ad = ad;
    }

    /**
     * @return the network's own ad object
     */
    public Object getAd() {
        return ad;
    }

    public interface UnionFeedAdListener {
        void onLoad(List<UnionFeedAd> ads);

        void onError(int code, String msg);
    }
}
