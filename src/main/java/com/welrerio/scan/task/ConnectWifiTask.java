/*
 * Puts the phone on a scanner's Wi-Fi network and then chains to device discovery. If the current
 * SSID already belongs to a scanner it succeeds at once. Otherwise it scans, adds a WPA-PSK
 * configuration for the first scanner SSID found, and waits for the receiver's onConnect to
 * confirm the switch through checkConnection, which also records the SSID in ScannerManager. On
 * success onPostExecute starts GetDeviceTask with the same fragment; on Wi-Fi off, failed scan or
 * timeout the fragment gets false.
 */
package com.welrerio.scan.task;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.welrerio.scan.fragment.ConnectFragment;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.WifiBroadcastReceiver;
import com.welrerio.scan.util.WifiUtils;

import java.util.List;

import app.common.listener.HashUtils;

public class ConnectWifiTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * The 30 s applies to each phase separately, because mStartTime is reset once the scanner
     * network is enabled.
     */
    private static final long TIMEOUT = 30 * 1000;

    private ConnectFragment mFragment;
    private Context mContext;
    private WifiManager mWifiManager;

    private WifiBroadcastReceiver mWifiReceiver;
    private volatile boolean mConnected;
    private long mStartTime;

    public ConnectWifiTask(ConnectFragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isConnected(ConnectWifiTask task) {
        return task.mConnected;
    }

    public static void setConnected(ConnectWifiTask task, boolean value) {
        task.mConnected = value;
    }

    private void enableNetwork(String scannerSsid) {
        // A network id of -1 means there is no current network; otherwise that network is disabled
        // before the scanner network is added.
        int networkId = mWifiManager.getConnectionInfo().getNetworkId();
        if (networkId != -1) {
            mWifiManager.disableNetwork(networkId);
        }

        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration expects plain-text SSIDs and keys in double quotes, so an SSID abc is
        // stored as "abc".
        wifiConfig.SSID = HashUtils.concat("\"", scannerSsid, "\"");
        // The key comes from WifiUtils and is derived from the scanner SSID.
        wifiConfig.preSharedKey = "\"" + WifiUtils.getScannerPassword(scannerSsid) + "\"";
        wifiConfig.status = 1/* WifiConfiguration.Status.DISABLED */;
        wifiConfig.allowedProtocols.set(1/* WifiConfiguration.Protocol.RSN */);
        wifiConfig.allowedProtocols.set(0/* WifiConfiguration.Protocol.WPA */);
        wifiConfig.allowedKeyManagement.set(1/* WifiConfiguration.KeyMgmt.WPA_PSK */);
        wifiConfig.allowedPairwiseCiphers.set(2/* WifiConfiguration.PairwiseCipher.CCMP */);
        wifiConfig.allowedPairwiseCiphers.set(1/* WifiConfiguration.PairwiseCipher.TKIP */);
        wifiConfig.allowedGroupCiphers.set(0/* WifiConfiguration.GroupCipher.WEP40 */);
        wifiConfig.allowedGroupCiphers.set(1/* WifiConfiguration.GroupCipher.WEP104 */);
        wifiConfig.allowedGroupCiphers.set(3/* WifiConfiguration.GroupCipher.CCMP */);
        wifiConfig.allowedGroupCiphers.set(2/* WifiConfiguration.GroupCipher.TKIP */);
        // addNetwork returns -1 on failure; then nothing is enabled and the caller's wait runs
        // until its timeout.
        int newNetworkId = mWifiManager.addNetwork(wifiConfig);
        if (newNetworkId != -1) {
            mWifiManager.saveConfiguration();
            mWifiManager.updateNetwork(wifiConfig);
            // Passing true asks the system to prefer this network over the others.
            mWifiManager.enableNetwork(newNetworkId, true);
        }
    }

    private List<ScanResult> getScanResults() {
        // Results read right after starting a scan can still be empty, hence the polling loop
        // below.
        mWifiManager.startScan();
        List<ScanResult> scanResults;
        try {
            scanResults = mWifiManager.getScanResults();
        } catch (SecurityException e) {
            // A SecurityException yields null, which doInBackground treats as failure.
            return null;
        }
        // Polls once a second; this relies on mStartTime having been set by doInBackground before
        // the first call.
        while (scanResults.isEmpty()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // nop
            }
            if (isTimeout()) {
                return null;
            }
            scanResults = mWifiManager.getScanResults();
        }
        return scanResults;
    }

    private boolean isTimeout() {
        return (System.currentTimeMillis() > (mStartTime + TIMEOUT));
    }

    public boolean checkConnection() {
        // Called both from the background thread and from the receiver callback; a scanner SSID is
        // stored in ScannerManager as a side effect.
        String ssid = WifiUtils.getSsid(mContext);
        boolean isScannerSsid = WifiUtils.isScannerSsid(ssid);
        if (isScannerSsid) {
            ScannerManager.getInstance().setScannerSsid(ssid);
        }
        return isScannerSsid;
    }

    /**
     * The null check and reset let this be called more than once.
     */
    public void destroyReceiver() {
        if (mWifiReceiver != null) {
            mWifiReceiver.destroy();
            mWifiReceiver = null;
        }
    }

    @Override
    public void onPreExecute() {
        // The int argument only selects the public constructor.
        mWifiReceiver = new WifiReceiver(mContext, 0);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        if (!mWifiManager.isWifiEnabled()) {
            return false;
        }
        // An existing scanner connection skips scanning, and onPostExecute still starts
        // GetDeviceTask.
        if (checkConnection()) {
            return true;
        }
        // The clock for the scan phase.
        mStartTime = System.currentTimeMillis();
        while (true) {
            List<ScanResult> scanResults = getScanResults();
            if (scanResults == null) {
                return false;
            }
            // Only the first scanner SSID in scan-result order is tried, because the inner wait
            // always returns.
            for (ScanResult result : scanResults) {
                if (WifiUtils.isScannerSsid(result.SSID)) {
                    enableNetwork(result.SSID);
                    // The reset gives the connection wait its own full 30 s.
                    mStartTime = System.currentTimeMillis();
                    while (!mConnected) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // nop
                        }
                        if (isTimeout()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            // When no result matched, the loop scans again until 30 s after mStartTime.
            if (isTimeout()) {
                return false;
            }
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        destroyReceiver();
        if (result) {
            // On success the fragment is not told the status here; GetDeviceTask later reports the
            // device list instead.
            new GetDeviceTask(mFragment).execute();
        } else {
            mFragment.onConnectionStatusChange(false);
        }
    }

    public class WifiReceiver extends WifiBroadcastReceiver {

        public WifiReceiver(Context context, int i) {
            this(context);
        }

        private WifiReceiver(Context context) {
            super(context);
        }

        @Override
        public void onConnect() {
            // Once mConnected is true it stays true; while false, each onConnect re-checks whether
            // the new SSID is a scanner's.
            if (!isConnected(ConnectWifiTask.this)) {
                setConnected(ConnectWifiTask.this, checkConnection());
            }
        }
    }
}
