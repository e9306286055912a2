/*
 * Keeps one process-wide map from SDK name to app id, filled by init and read when a caller builds
 * a slot, as the example's full-screen load does for tt.
 */
package com.lannevel.union.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app ids that the app registers, one for each ad SDK, in one init call at start.
 */
public final class AdUnionTool {
    private static final AdUnionTool INSTANCE = new AdUnionTool();
    private final Map<String, String> appIds = new HashMap<>();

    private AdUnionTool() {
    }

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    /**
     * @param appIds app id by SDK name ("gdt", "tt", "ks", "ssp", "noah", "smb")
     */
    public void init(Map<String, String> appIds) {
        // Cleared first, so an SDK absent from the new map gets null from getAppId afterwards.
        this.appIds.clear();
        this.appIds.putAll(appIds);
    }

    public String getAppId(String sdk) {
        return appIds.get(sdk);
    }
}
