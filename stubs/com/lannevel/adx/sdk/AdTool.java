/*
 * Stand-in for the ADX SDK, the maker's other SDK, which fetches the ad settings from its server.
 * Here the app hands the settings JSON to getAdxManager().setSettings instead.
 */
package com.lannevel.adx.sdk;

public final class AdTool {
    private static final AdTool INSTANCE = new AdTool();
    private final AdxManager adxManager = new AdxManager();

    private AdTool() {
    }

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}
