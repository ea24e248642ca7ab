/*
 * Holds the OAID, VAID and AAID device identifiers. init must be called first: it registers a
 * listener with the identifier SDK, whose callback fills the three static values. Each getter
 * returns its stored value when it is non-empty. Otherwise it falls back to the matching
 * "$"-prefixed entry in the analytics controller's id properties, and keeps that entry only if it
 * is non-empty.
 */
package cn.m4399.analy;

import android.content.Context;

import cn.m4399.analy.control.AnalyticsController;

public class DeviceIdentifiers {
    private static String oaidValue = "";
    private static String vaidValue = "";
    private static String aaidValue = "";
    private static MdidIdentifierListener listener;

    /**
     * Repeated calls keep asking the controller until a non-empty value is found. An empty
     * fallback is never stored, so a later callback or property update can still take effect.
     */
    public static String getVaid() {
        if (!StringUtils2.isEmpty(vaidValue))
            return vaidValue;
        String temp =
                AnalyticsController.getInstance()
                        .getDataMaker()
                        .getIdProperties()
                        .get("$vaid");
        if (!StringUtils2.isEmpty(temp))
            vaidValue = temp;
        return vaidValue;
    }

    /**
     * Synchronized so that at most one listener is ever created. The listener is assigned before
     * initSdk runs, so a failed initialisation is logged and never retried on later calls.
     */
    public synchronized static void init(Context context) {
        if (listener != null)
            return;
        listener = new MdidIdentifierListener(new MdidIdentifierListener.IdsCallback() {
            @Override
            public void onIds(String oaid, String vaid, String aaid) {
                // The callback overwrites all three values at once, including with whatever empty
                // values the supplier reports.
                oaidValue = oaid;
                vaidValue = vaid;
                aaidValue = aaid;
            }
        });
        try {
            listener.initSdk(context);
        } catch (Exception e) {
            AnalyticsLog2.logDebug(DeviceIdentifiers.class.getCanonicalName(), "initialize error");
        }
    }

    /**
     * Checks by reflection only whether the identifier SDK's helper class can be loaded. Catching
     * Throwable also covers linkage errors, not just ClassNotFoundException, and any of them
     * yields false.
     */
    public static boolean isMdidAvailable() {
        boolean exist = false;
        try {
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            exist = true;
        } catch (Throwable ignored) {
        }
        return exist;
    }

    public static String getAaid() {
        if (!StringUtils2.isEmpty(aaidValue))
            return aaidValue;
        String temp =
                AnalyticsController.getInstance()
                        .getDataMaker()
                        .getIdProperties()
                        .get("$aaid");
        if (!StringUtils2.isEmpty(temp))
            aaidValue = temp;
        return aaidValue;
    }

    public static String getOaid() {
        if (!StringUtils2.isEmpty(oaidValue))
            return oaidValue;
        String temp =
                AnalyticsController.getInstance()
                        .getDataMaker()
                        .getIdProperties()
                        .get("$oaid");
        if (!StringUtils2.isEmpty(temp))
            oaidValue = temp;
        return oaidValue;
    }
}
