/*
 * Carries one load's request: the caller sets slot id, type and ad count. appId, unitId and
 * adCount are what LoaderSupport hands to the ad network, so a slot left without a unit id fails
 * at the network.
 */
package com.lannevel.union.sdk;

/**
 * What the app asks for in one ad load, and what the adapters fill in for the loader.
 */
public class UnionAdSlot {
    private long slotId;
    /**
     * In feed loads, 1 gets gdt's plain feed and 2 its express feed, as AdapterJobsTest expects.
     */
    private int slotType;
    /**
     * Number of ads asked for; a draw video slot with 2 gets both ks ads in one onLoad list.
     */
    private int adCount;
    private String appId;
    private String unitId;
    private String wf_sort;
    private String wf_switch;
    private long valid_time;
    private double cpm;

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWf_sort(String wf_sort) {
        this.wf_sort = wf_sort;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }
}
