/*
 * Checks each adapter job line by line through Heard, on the example's settings, with extra
 * settings where a rule needs other slots. Banner and feed lines are asserted right after the
 * calls, while draw video, splash and full-screen jobs are asserted after idle has run the main
 * looper. Slots 9 and 10 are registered mid-test to reach SDK names that no loader serves, and a
 * full-screen backup list whose first SDK has a unit id.
 */
package com.lannevel.union.sdk;

import static com.lannevel.union.sdk.UnionAdExample.idle;
import static com.lannevel.union.sdk.UnionAdExample.slot;
import static com.lannevel.union.sdk.UnionAdExample.waterfall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannevel.union.sdk.UnionAdExample.Heard;
import com.lannevel.union.sdk.adapter.BannerAdapter;
import com.lannevel.union.sdk.adapter.DrawVideoAdapter;
import com.lannevel.union.sdk.adapter.FeedAdapter;
import com.lannevel.union.sdk.adapter.FullScreenFallbackAdapter;
import com.lannevel.union.sdk.adapter.SplashAdapter;
import com.lannevel.union.sdk.fullscreen.FullScreenAdRequest;
import com.lannevel.union.sdk.loader.TtAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Each job as the caller runs it, on the example's settings, with the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    /**
     * What Heard prints for tt's banner failure on slot 1, which gives tt no unit id.
     */
    private static final String TT_BANNER_ERROR = "error 40001: tt: no unit id for banner";
    /**
     * The gdt banner as loaded with the registered gdt-app and slot 1's unit b-gdt.
     */
    private static final String GDT_BANNER = "loaded gdt banner ad (app gdt-app, unit b-gdt)";
    /** Slot 9 draw video and 10 splash: waterfalls of SDK names that no loader serves. */
    private static final String UNKNOWN_SDKS = ("{'data':{'as':["
            + "{'id':9,'type':'draw','wf':{'so':[{'id':'xx','si':'d-xx','pos':1},{'id':'yy','pos':2}]}},"
            + "{'id':10,'type':'splash','wf':{'so':[{'id':'xx','si':'s-xx','pos':1},{'id':'yy','pos':2}]}}"
            + "]}}").replace('\'', '"');

    @Before
    public void register() {
        // Runs before each test, so every test starts from SETTINGS even though some tests
        // register other settings midway.
        UnionAdExample.register(UnionAdExample.SETTINGS);
    }

    @Test
    public void bannerFallsBackOnceFromTtToGdt() {
        Heard heard = new Heard("banner");
        BannerAdapter adapter = new BannerAdapter(slot(1, 0, 1), heard);
        // With no onFirstError on heard, nothing moves on from the tt error, and the adapter is
        // not done until loadNextSdk("tt") loads gdt.
        adapter.loadSdkAd("__sdk__tt", "");
        assertFalse(adapter.isLoadDone());
        adapter.loadNextSdk("tt");
        assertTrue(adapter.isLoadDone());
        assertEquals(List.of(TT_BANNER_ERROR, GDT_BANNER), heard.lines);

        // Only a failure named tt, in any case, goes to gdt.
        heard.lines.clear();
        // A failure named gdt or null restarts at tt, which fails again with the same error.
        adapter.loadNextSdk("TT");
        adapter.loadNextSdk("gdt");
        adapter.loadNextSdk(null);
        assertEquals(List.of(GDT_BANNER, TT_BANNER_ERROR, TT_BANNER_ERROR), heard.lines);
    }

    @Test
    public void feedLoadsFromGdtBySlotTypeFromSspAndFallsBackFromTt() {
        Heard heard = new Heard("feed");
        new FeedAdapter(slot(2, 1, 1), heard).loadSdkAd("__sdk__gdt", "");
        new FeedAdapter(slot(2, 2, 1), heard).loadSdkAd("__sdk__gdt", "");
        new FeedAdapter(slot(2, 1, 1), heard).loadSdkAd("__sdk__ssp", "");
        // Slot type 2 makes the fallback after tt load gdt's express feed, not its plain feed.
        FeedAdapter adapter = new FeedAdapter(slot(2, 2, 1), heard);
        adapter.loadSdkAd("__sdk__tt", "");
        adapter.loadNextSdk("tt");
        assertEquals(List.of("loaded gdt feed ad (app gdt-app, unit f-gdt)",
                "loaded gdt express_feed ad (app gdt-app, unit f-gdt)",
                "loaded ssp feed ad (app null, unit f-ssp)",
                "error 40001: tt: no unit id for feed",
                "loaded gdt express_feed ad (app gdt-app, unit f-gdt)"), heard.lines);
        assertTrue(adapter.isLoadDone());
    }

    @Test
    public void drawVideoWalksItsWaterfallOnTheMainLooper() {
        Heard heard = new Heard("draw video");
        // Nothing prints before idle: the draw video adapter posts its loads to the main looper.
        new DrawVideoAdapter(slot(3, 0, 2), waterfall(3), heard.drawVideo()).loadNextSdk(null);
        assertTrue(heard.lines.isEmpty());
        idle();
        String ks = "loaded ks draw_video ad (app null, unit d-ks)";
        // Slot 3 asks for 2 ads, and the ks entry, with unit d-ks, supplies both.
        assertEquals(List.of(ks, ks), heard.lines);

        // An exhausted waterfall reports its last error once.
        heard.lines.clear();
        new DrawVideoAdapter(slot(4, 0, 1), waterfall(4), heard.drawVideo()).loadNextSdk(null);
        idle();
        // Slot 4 gives neither tt nor gdt a unit id; only the last failure, gdt's, is heard.
        assertEquals(List.of("error 40001: gdt: no unit id for draw_video"), heard.lines);

        // An SDK that no loader serves moves to the next entry, and as the last one reports an error.
        UnionAdExample.register(UNKNOWN_SDKS);
        heard.lines.clear();
        new DrawVideoAdapter(slot(9, 0, 1), waterfall(9), heard.drawVideo()).loadNextSdk(null);
        idle();
        // Only yy's error is heard, with code -1; xx, also unserved, leaves no line.
        assertEquals(List.of("error -1: no draw video loader for yy"), heard.lines);
    }

    @Test
    public void splashWalksItsWaterfallWithEachSdksAppIdAndTimeout() {
        Heard heard = new Heard("splash");
        // noah, first in slot 5, has no unit id; ssp loads next, with its registered app id.
        new SplashAdapter(slot(5, 0, 1), waterfall(5), heard, 3000).loadNextSdk(null);
        idle();
        assertEquals(List.of("loaded ssp splash ad (app ssp-app, unit s-ssp)"), heard.lines);

        // gdt gets the timeout of 0 and times out; ks takes none.
        heard.lines.clear();
        new SplashAdapter(slot(6, 0, 1), waterfall(6), heard, 0).loadNextSdk(null);
        idle();
        assertEquals(List.of("loaded ks splash ad (app ks-app, unit s-ks)"), heard.lines);

        UnionAdExample.register(UNKNOWN_SDKS);
        heard.lines.clear();
        new SplashAdapter(slot(10, 0, 1), waterfall(10), heard, 3000).loadNextSdk(null);
        idle();
        // Same rule for splash: unserved xx leaves no line and yy, the last entry, reports the
        // error.
        assertEquals(List.of("error -1: no splash loader for yy"), heard.lines);
    }

    @Test
    public void fullScreenVideoWalksTheBackupList() {
        Heard heard = new Heard("full-screen video");
        // tt and gdt have no unit id in slot 7, so the adapter's backups end at ks.
        UnionAdExample.loadFullScreenVideo(7, heard);
        assertEquals(List.of("loaded ks full_screen_video ad (app ks-app, unit v-ks)"), heard.lines);

        // With every backup failed, the error reaches adListener once.
        heard.lines.clear();
        UnionAdExample.loadFullScreenVideo(8, heard);
        assertEquals(List.of("error 40001: gdt: no unit id for full_screen_video"), heard.lines);

        // The backup of the SDK that just failed is skipped, though its unit id would load where the
        // caller's primary load had none.
        UnionAdExample.register("{\"data\":{\"as\":[{\"id\":9,\"type\":\"fs\",\"wf\":{\"so\":["
                + "{\"id\":\"tt\",\"si\":\"v-tt\",\"pos\":1},{\"id\":\"ks\",\"si\":\"v-ks\",\"pos\":2}]}}]}}");
        heard.lines.clear();
        UnionAdSlot slot = slot(9, 0, 1);
        FullScreenAdRequest request = new FullScreenAdRequest();
        request.adListener = heard;
        request.loadListener = heard;
        // Unlike UnionAdExample.loadFullScreenVideo, no app id or unit id is set on the slot, so
        // the primary tt load fails even though slot 9 lists v-tt for tt.
        request.callback = new FullScreenFallbackAdapter(slot, request, "9");
        TtAdLoader.loadFullScreenVideo(slot, request);
        idle();
        // One line only: no tt error is heard, since the adapter took over the failure and ks
        // loaded.
        assertEquals(List.of("loaded ks full_screen_video ad (app ks-app, unit v-ks)"), heard.lines);
    }
}
