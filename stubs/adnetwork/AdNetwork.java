/*
 * Stand-in for the ad networks' SDKs (gdt, tt, ks, ssp, noah, smb). They are ad services and are not
 * rebuilt here: this one plain class serves them all, answering at once on the caller's thread.
 */
package adnetwork;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {
    private static final int ERROR_NO_UNIT_ID = 40001;
    private static final int ERROR_TIMEOUT = 40002;

    private AdNetwork() {
    }

    public interface Listener {
        void onLoad(List<Ad> ads);

        void onError(int code, String msg);
    }

    /**
     * One ad, naming what it was asked with.
     */
    public static final class Ad {
        public final String network;
        public final String adType;
        public final String appId;
        public final String unitId;

        Ad(String network, String adType, String appId, String unitId) {
            this.network = network;
            this.adType = adType;
            this.appId = appId;
            this.unitId = unitId;
        }

        @Override
        public String toString() {
            return network + " " + adType + " ad (app " + appId + ", unit " + unitId + ")";
        }
    }

    /**
     * @param timeout a splash request's timeout in milliseconds, or null for a request without one
     */
    public static void load(String network, String adType, String appId, String unitId, int count, Long timeout,
                            Listener listener) {
        if (unitId == null || unitId.isEmpty()) {
            listener.onError(ERROR_NO_UNIT_ID, network + ": no unit id for " + adType);
            return;
        }
        if ("splash".equals(adType) && timeout != null && timeout <= 0) {
            listener.onError(ERROR_TIMEOUT, network + ": splash timed out");
            return;
        }
        List<Ad> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new Ad(network, adType, appId, unitId));
        }
        listener.onLoad(ads);
    }
}
