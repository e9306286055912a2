/*
 * Stand-in for the ADX SDK's settings manager: it answers from the settings JSON that the app hands it,
 * mapped with Gson onto AdSetting, where the real one answers from its server's settings.
 */
package com.lannevel.adx.sdk;

import com.google.gson.Gson;
import com.lannevel.adx.sdk.entity.AdSetting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AdxManager {
    private AdSetting setting;

    public void setSettings(String json) {
        setting = new Gson().fromJson(json, AdSetting.class);
    }

    /**
     * @return the unit id of that SDK in that slot, or null
     */
    public String getAdUnitId(long slotId, String sdk) {
        return unitId(findSlot(slotId, null), sdk);
    }

    /**
     * @return the unit id of that SDK in the slot of that id and ad type, or null
     */
    public String getAdUnitId(long slotId, String sdk, String type) {
        return unitId(findSlot(slotId, type), sdk);
    }

    /**
     * @return a new list of "__sdk__" + SDK name of the slot's full-screen entries in position order, or null
     */
    public List<String> getFullScreenBackupSdkList(String slotId) {
        AdSetting.Data.As slot = findSlot(Long.parseLong(slotId), "fs");
        if (slot == null) {
            return null;
        }
        List<String> sdks = new ArrayList<>();
        for (AdSetting.Data.As.Wf.So so : sorted(slot)) {
            sdks.add("__sdk__" + so.getId());
        }
        return sdks;
    }

    /**
     * @return a new list of the slot's waterfall entries in position order, or null
     */
    public List<AdSetting.Data.As.Wf.So> getWaterfall(long slotId) {
        AdSetting.Data.As slot = findSlot(slotId, null);
        return slot == null ? null : sorted(slot);
    }

    private AdSetting.Data.As findSlot(long slotId, String type) {
        if (setting == null || setting.getData() == null) {
            return null;
        }
        for (AdSetting.Data.As slot : setting.getData().getAs()) {
            if (slot.getId() == slotId && (type == null || type.equals(slot.getType()))) {
                return slot;
            }
        }
        return null;
    }

    private static String unitId(AdSetting.Data.As slot, String sdk) {
        if (slot != null) {
            for (AdSetting.Data.As.Wf.So so : slot.getWf().getSo()) {
                if (so.getId().equals(sdk)) {
                    return so.getSi();
                }
            }
        }
        return null;
    }

    private static List<AdSetting.Data.As.Wf.So> sorted(AdSetting.Data.As slot) {
        List<AdSetting.Data.As.Wf.So> list = new ArrayList<>(slot.getWf().getSo());
        list.sort(Comparator.comparingInt(AdSetting.Data.As.Wf.So::getPos));
        return list;
    }
}
