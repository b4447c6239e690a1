package com.welrerio.scan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The device's Wi-Fi state as the scanner setup reads it. */
public final class WifiUtils {

    /** The access points of the two scanner models the company setting can enable. */
    private static final String[] SCANNER_SSID_PREFIXES = {"iX100-", "iX500-"};

    private WifiUtils() {
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isEnabled(Context context) {
        return getWifiManager(context).isWifiEnabled();
    }

    /** Whether the active network is a connected Wi-Fi network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }

    /** The SSID of the joined network without its quotes; null when none is joined. */
    public static String getSsid(Context context) {
        WifiInfo info = getWifiManager(context).getConnectionInfo();
        return info == null ? null : unquote(info.getSSID());
    }

    public static int getNetworkId(Context context) {
        WifiInfo info = getWifiManager(context).getConnectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    public static boolean isScannerSsid(String ssid) {
        String name = unquote(ssid);
        if (name == null) {
            return false;
        }
        for (String prefix : SCANNER_SSID_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isConnectedToScanner(Context context) {
        return isConnected(context) && isScannerSsid(getSsid(context));
    }

    public static boolean equalsSsid(String ssid, String other) {
        String name = unquote(ssid);
        return name != null && name.equals(unquote(other));
    }

    /** The key of the scanner's access point, as set on this machine (welrerio.scanner.key). */
    public static String getScannerPassword(String ssid) {
        return System.getProperty("welrerio.scanner.key", "");
    }
}
