/*
 * Takes the phone off the scanner's Wi-Fi and then hands over to ReconnectTask. If the current
 * SSID matches the scanner SSID recorded in ScannerManager, it calls disconnect and then waits up
 * to 10 s for the receiver's onDisconnect to set mDisconnected. The boolean result is not passed
 * on: onPostExecute destroys the receiver and, while the fragment is still added, starts
 * ReconnectTask either way.
 */
package com.welrerio.scan.task;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.welrerio.scan.fragment.DisconnectFragment;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.WifiBroadcastReceiver;
import com.welrerio.scan.util.WifiUtils;

public class DisconnectTask extends AsyncTask<Void, Void, Boolean> {

    private static final long TIMEOUT = 10 * 1000;

    private DisconnectFragment mFragment;
    private Context mContext;
    private WifiManager mWifiManager;

    private WifiBroadcastReceiver mWifiReceiver;
    /**
     * Volatile because the receiver callback writes it and the background loop reads it.
     */
    private volatile boolean mDisconnected;
    private long mStartTime;

    public DisconnectTask(DisconnectFragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isDisconnected(DisconnectTask task) {
        return task.mDisconnected;
    }

    public static void markDisconnected(DisconnectTask task) {
        task.mDisconnected = true;
    }

    private boolean isTimeout() {
        return (System.currentTimeMillis() > (mStartTime + TIMEOUT));
    }

    public void destroyReceiver() {
        if (mWifiReceiver != null) {
            mWifiReceiver.destroy();
            mWifiReceiver = null;
        }
    }

    @Override
    public void onPreExecute() {
        mWifiReceiver = new WifiReceiver(mContext, 0);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        String scannerSsid = ScannerManager.getInstance().getScannerSsid();
        // When the phone is not on the scanner network no disconnect is requested, but the loop
        // below still waits for a disconnect broadcast and returns false after about 10 s if none
        // comes.
        if (wifiInfo != null && WifiUtils.equalsSsid(wifiInfo.getSSID(), scannerSsid)) {
            // A rejected disconnect request ends the task at once with false.
            if (!mWifiManager.disconnect()) {
                return false;
            }
        }
        // With one-second sleeps, a timed-out wait ends roughly 11 s after this point.
        mStartTime = System.currentTimeMillis();
        while (!mDisconnected) {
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

    @Override
    public void onPostExecute(Boolean result) {
        destroyReceiver();
        // ReconnectTask reads the fragment's context in its constructor, so it is started only
        // while the fragment is attached.
        if (mFragment.isAdded()) {
            new ReconnectTask(mFragment).execute();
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
        public void onDisconnect() {
            // The flag only moves from false to true, and repeat broadcasts change nothing.
            if (!isDisconnected(DisconnectTask.this)) {
                markDisconnected(DisconnectTask.this);
            }
        }
    }
}
