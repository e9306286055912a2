/*
 * Turns each kind of load into one AdNetwork.load call with the slot's app id, unit id and ad
 * count, then converts the network's ads into the union ad type for the listener. Failures go
 * through the adapter's AdLoadCallback first, which may claim the error or advance to another SDK.
 * A listener hears an error only when no callback is given or its load is done. Full-screen loads
 * also send a success to the callback, and their error lands on the request's adListener.
 */
package com.lannevel.union.sdk.loader;

import adnetwork.AdNetwork;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * What every loader shares: one request to the ad network with the slot's app id, unit id and ad
 * count, the loaded ads handed on as union ads, and the failure rule.
 */
final class LoaderSupport {
    private LoaderSupport() {
    }

    static void loadBanner(String sdk, UnionAdSlot slot, UnionBannerAd.UnionBannerAdListener listener,
                           AdLoadCallback callback) {
        // A banner listener takes one ad, so only the first of the network's list is wrapped.
        load(sdk, "banner", slot, null, callback, ads -> listener.onLoad(new UnionBannerAd(ads.get(0))),
                listener::onError);
    }

    static void loadFeed(String sdk, String adType, UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener,
                         AdLoadCallback callback) {
        // Feed and draw video keep every ad in the network's order; with adCount 2 the listener
        // gets a two-element list.
        load(sdk, adType, slot, null, callback,
                ads -> listener.onLoad(ads.stream().map(UnionFeedAd::new).collect(Collectors.toList())),
                listener::onError);
    }

    static void loadDrawVideo(String sdk, UnionAdSlot slot, AdLoadCallback callback,
                              UnionDrawVideoAd.UnionDrawVideoAdListener listener) {
        load(sdk, "draw_video", slot, null, callback,
                ads -> listener.onLoad(ads.stream().map(UnionDrawVideoAd::new).collect(Collectors.toList())),
                listener::onError);
    }

    /**
     * @param timeout handed to the network's splash request; null for a network that takes none
     */
    static void loadSplash(String sdk, UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener,
                           AdLoadCallback callback, Long timeout) {
        // Splash is the only kind given a timeout; every other load passes null.
        load(sdk, "splash", slot, timeout, callback, ads -> listener.onLoad(new UnionSplashAd(ads.get(0))),
                listener::onError);
    }

    static void loadFullScreenVideo(String sdk, UnionAdSlot slot, FullScreenAdRequest request) {
        // request.callback is both the failure route and, when set, the success route;
        // loadListener hears only loads made without one.
        load(sdk, "full_screen_video", slot, null, request.callback, ads -> {
            UnionRewardVideoAd ad = new UnionRewardVideoAd(ads.get(0));
            if (request.callback != null) {
                request.callback.onAdLoaded(ad);
            } else {
                request.loadListener.onLoad(ad);
            }
        }, (code, msg) -> request.adListener.onError(code, msg));
    }

    private static void load(String sdk, String adType, UnionAdSlot slot, Long timeout, AdLoadCallback callback,
                             Consumer<List<AdNetwork.Ad>> onLoad, BiConsumer<Integer, String> onError) {
        AdNetwork.load(sdk, adType, slot.getAppId(), slot.getUnitId(), slot.getAdCount(), timeout,
                new AdNetwork.Listener() {
                    @Override
                    public void onLoad(List<AdNetwork.Ad> ads) {
                        onLoad.accept(ads);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The callback may report the error itself; else it moves on while it has
                        // SDKs left, and only then does the error reach the listener.
                        if (callback != null && callback.onAdError(code, msg)) {
                            return;
                        }
                        // Example: slot 8's full-screen load fails at tt, then at gdt; only gdt's
                        // error, the last, reaches adListener.
                        if (callback != null && !callback.isLoadDone()) {
                            // The adapter picks the next SDK from this name; the banner adapter,
                            // for one, goes to gdt only after a failure named tt.
                            callback.loadNextSdk(sdk);
                        } else {
                            onError.accept(code, msg);
                        }
                    }
                });
    }
}
