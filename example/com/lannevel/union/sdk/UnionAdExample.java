/*
 * Drives every adapter job once against the example settings and prints each line its listener
 * hears, so one run shows the order of loads, failures and fallbacks. register must come first,
 * since app ids, unit ids and waterfalls are all read from what it stores. Each job then builds a
 * UnionAdSlot, an adapter and a Heard. It starts either straight at one SDK with loadSdkAd or at
 * the head of a waterfall with loadNextSdk(null). Banner and feed lines arrive before their calls
 * return; draw video loads wait on the main looper until idle runs them.
 */
package com.lannevel.union.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.adapter.BannerAdapter;
import com.lannevel.union.sdk.adapter.DrawVideoAdapter;
import com.lannevel.union.sdk.adapter.FeedAdapter;
import com.lannevel.union.sdk.adapter.FullScreenFallbackAdapter;
import com.lannevel.union.sdk.adapter.SplashAdapter;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;
import com.lannevel.union.sdk.loader.TtAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each job as the SDK's caller would, under Robolectric, and prints what each listener receives:
 * {@code mvn test -Dtest=UnionAdExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionAdExample {
    /**
     * The ADX settings: slots 1 banner, 2 feed, 3 and 4 draw video, 5 and 6 splash, 7 and 8 full-screen
     * video. An entry without "si" has no unit id, so its network fails.
     */
    static final String SETTINGS = ("{'data':{'as':["
            + "{'id':1,'type':'banner','wf':{'so':[{'id':'tt','pos':1},{'id':'gdt','si':'b-gdt','pos':2}]}},"
            + "{'id':2,'type':'feed','wf':{'so':[{'id':'gdt','si':'f-gdt','pos':1},{'id':'ssp','si':'f-ssp','pos':2},"
            + "{'id':'tt','pos':3}]}},"
            + "{'id':3,'type':'draw','wf':{'so':[{'id':'ks','si':'d-ks','pos':2,'vt':600,'cpm':1.5},{'id':'tt','pos':1},"
            + "{'id':'gdt','si':'d-gdt','pos':3}]}},"
            + "{'id':4,'type':'draw','wf':{'so':[{'id':'tt','pos':1},{'id':'gdt','pos':2}]}},"
            + "{'id':5,'type':'splash','wf':{'so':[{'id':'noah','pos':1},{'id':'ssp','si':'s-ssp','pos':2},"
            + "{'id':'tt','si':'s-tt','pos':3}]}},"
            + "{'id':6,'type':'splash','wf':{'so':[{'id':'gdt','si':'s-gdt','pos':1},{'id':'ks','si':'s-ks','pos':2}]}},"
            + "{'id':7,'type':'fs','wf':{'so':[{'id':'tt','pos':1},{'id':'gdt','pos':2},{'id':'ks','si':'v-ks','pos':3}]}},"
            + "{'id':8,'type':'fs','wf':{'so':[{'id':'tt','pos':1},{'id':'gdt','pos':2}]}}"
            + "]}}").replace('\'', '"');

    @Test
    public void run() {
        // Slots, waterfalls and app ids used below all come from what this registers, so it must
        // run before any job.
        register(SETTINGS);

        Heard banner = new Heard("banner");
        BannerAdapter bannerAdapter = new BannerAdapter(slot(1, 0, 1), banner);
        // Set before the load: slot 1 gives tt no unit id, so its error reaches banner while
        // loadSdkAd runs, and this fallback then loads the gdt entry with unit b-gdt.
        banner.onFirstError = () -> bannerAdapter.loadNextSdk("tt");
        bannerAdapter.loadSdkAd("__sdk__tt", "");
        // Printed after any fallback the error started; AdapterJobsTest expects true once
        // loadNextSdk("tt") has loaded gdt.
        banner.add("isLoadDone " + bannerAdapter.isLoadDone());

        Heard feed = new Heard("feed");
        // Slot type 1 loads gdt's plain feed and type 2 its express feed, as AdapterJobsTest
        // expects; the ssp load uses unit f-ssp.
        new FeedAdapter(slot(2, 1, 1), feed).loadSdkAd("__sdk__gdt", "");
        new FeedAdapter(slot(2, 2, 1), feed).loadSdkAd("__sdk__gdt", "");
        new FeedAdapter(slot(2, 1, 1), feed).loadSdkAd("__sdk__ssp", "");
        FeedAdapter feedAdapter = new FeedAdapter(slot(2, 1, 1), feed);
        // Same fallback as the banner: slot 2 gives tt no unit id, so its first error moves the
        // adapter on from tt.
        feed.onFirstError = () -> feedAdapter.loadNextSdk("tt");
        feedAdapter.loadSdkAd("__sdk__tt", "");

        // Asks for 2 ads and walks the waterfall from its head; AdapterJobsTest expects two ks ads
        // here, and for slot 4, where no entry has a unit id, one gdt error.
        new DrawVideoAdapter(slot(3, 0, 2), waterfall(3), new Heard("draw video").drawVideo()).loadNextSdk(null);
        new DrawVideoAdapter(slot(4, 0, 1), waterfall(4), new Heard("draw video, all fail").drawVideo())
                .loadNextSdk(null);
        // Runs the posted draw video loads now, so their lines print before the next job's.
        idle();
        // A null waterfall with loadSdkAd goes straight to gdt, whose entry d-gdt supplies the
        // unit id.
        new DrawVideoAdapter(slot(3, 0, 1), null, new Heard("draw video, gdt").drawVideo())
                .loadSdkAd("__sdk__gdt", "");

        // noah has no unit id in slot 5 and fails, so this splash, with timeout 3000, comes from
        // ssp; slot 6 with timeout 0 ends at ks because gdt times out.
        new SplashAdapter(slot(5, 0, 1), waterfall(5), new Heard("splash"), 3000).loadNextSdk(null);
        new SplashAdapter(slot(6, 0, 1), waterfall(6), new Heard("splash, timeout 0"), 0).loadNextSdk(null);
        idle();
        new SplashAdapter(slot(5, 0, 1), null, new Heard("splash, tt"), 3000).loadSdkAd("__sdk__tt", "");

        // Slot 7 ends at ks, its only full-screen entry with a unit id; slot 8 has none, so one
        // gdt error is heard.
        loadFullScreenVideo(7, new Heard("full-screen video"));
        loadFullScreenVideo(8, new Heard("full-screen video, all fail"));
    }

    /**
     * What the app does at start: it registers an app id for each SDK; the ADX SDK gets its settings.
     */
    static void register(String settings) {
        // Every SDK gets "<name>-app", e.g. ks becomes "ks-app", which is the app id printed in
        // loaded lines.
        Map<String, String> appIds = new HashMap<>();
        for (String sdk : new String[] {"gdt", "tt", "ks", "ssp", "noah", "smb"}) {
            appIds.put(sdk, sdk + "-app");
        }
        // init empties the map before filling it, so registering twice leaves only the second set
        // of ids.
        AdUnionTool.getAdTool().init(appIds);
        AdTool.getAdTool().getAdxManager().setSettings(settings);
    }

    static UnionAdSlot slot(long slotId, int slotType, int adCount) {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        slot.setSlotType(slotType);
        slot.setAdCount(adCount);
        return slot;
    }

    /**
     * The ADX manager's entries for slotId, which the draw video and splash adapters walk.
     */
    static List<AdSetting.Data.As.Wf.So> waterfall(long slotId) {
        return AdTool.getAdTool().getAdxManager().getWaterfall(slotId);
    }

    /**
     * Runs what the adapters posted on the main looper.
     */
    static void idle() {
        // Robolectric's shadow looper runs every task queued on the main looper, so the loads
        // adapters posted finish before the caller reads lines.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The caller's primary load from the slot's first SDK, tt; the adapter takes over from its first
     * failure.
     */
    static void loadFullScreenVideo(long slotId, Heard heard) {
        UnionAdSlot slot = slot(slotId, 0, 1);
        FullScreenAdRequest request = new FullScreenAdRequest();
        request.adListener = heard;
        request.loadListener = heard;
        // Must be set before the load: LoaderSupport reads request.callback when the load starts
        // and again on success, and without it the tt error would go straight to adListener with
        // no fallback. The third argument is the slot id as text.
        request.callback = new FullScreenFallbackAdapter(slot, request, String.valueOf(slotId));
        // The primary load uses tt's registered app id and the unit id the settings give tt for
        // this slot; slots 7 and 8 give none, so tt fails and the adapter takes over.
        slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
        slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt", "fs"));
        TtAdLoader.loadFullScreenVideo(slot, request);
        // Lets any loads the adapter posted run before the caller checks the lines.
        idle();
    }

    /**
     * What the listeners of one job heard, in order; each line is printed as it is heard.
     */
    static final class Heard implements UnionBannerAd.UnionBannerAdListener, UnionFeedAd.UnionFeedAdListener,
            UnionSplashAd.UnionSplashAdListener, FullScreenAdRequest.AdListener, FullScreenAdRequest.LoadListener {
        /**
         * Every line in the order heard, which AdapterJobsTest compares whole.
         */
        final List<String> lines = new ArrayList<>();
        private final String job;
        /**
         * The caller's fallback, run on the first error.
         */
        Runnable onFirstError;

        Heard(String job) {
            this.job = job;
        }

        /**
         * Keeps the line for assertions and prints it after the job name, e.g. "banner: loaded
         * ...".
         */
        void add(String line) {
            lines.add(line);
            System.out.println(job + ": " + line);
        }

        /**
         * A separate listener, because onLoad(List<UnionDrawVideoAd>) and
         * onLoad(List<UnionFeedAd>) have the same erasure and cannot both be declared on Heard.
         */
        UnionDrawVideoAd.UnionDrawVideoAdListener drawVideo() {
            return new UnionDrawVideoAd.UnionDrawVideoAdListener() {
                @Override
                public void onLoad(List<UnionDrawVideoAd> ads) {
                    ads.forEach(ad -> add("loaded " + ad.getAd()));
                }

                @Override
                public void onError(int code, String msg) {
                    // Heard.this is needed; a plain onError here would call this anonymous method
                    // itself and recurse.
                    Heard.this.onError(code, msg);
                }
            };
        }

        @Override
        public void onLoad(UnionBannerAd ad) {
            add("loaded " + ad.getAd());
        }

        @Override
        public void onLoad(List<UnionFeedAd> ads) {
            // One line per ad, so a slot asking for 2 ads prints two lines.
            ads.forEach(ad -> add("loaded " + ad.getAd()));
        }

        @Override
        public void onLoad(UnionSplashAd ad) {
            add("loaded " + ad.getAd());
        }

        @Override
        public void onLoad(UnionRewardVideoAd ad) {
            // Full-screen ads arrive here through FullScreenAdRequest.LoadListener when no
            // callback took the load.
            add("loaded " + ad.getAd());
        }

        @Override
        public void onError(int code, String msg) {
            add("error " + code + ": " + msg);
            // Cleared before running it, so an error raised by the fallback's own load is recorded
            // but starts no second fallback: tt failing and then a failing retry give two error
            // lines and stop.
            Runnable fallback = onFirstError;
            onFirstError = null;
            if (fallback != null) {
                fallback.run();
            }
        }
    }
}
