/*
 * Returns the phone to the Wi-Fi network whose id ScannerManager recorded as the initial network.
 * It enables that network and waits up to 15 s for the receiver's onConnect to set mConnected,
 * then reports the result through the fragment's onConnectionStatusChange. An id of -1 means none
 * was recorded and counts as success without waiting.
 */
package com.welrerio.scan.task;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.welrerio.scan.fragment.DisconnectFragment;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.WifiBroadcastReceiver;

public class ReconnectTask extends AsyncTask<Void, Void, Boolean> {

    private static final long TIMEOUT = 15 * 1000;

    private DisconnectFragment mFragment;
    private Context mContext;
    private WifiManager mWifiManager;

    private WifiBroadcastReceiver mWifiReceiver;
    /**
     * Volatile because the receiver callback writes it and the background loop reads it.
     */
    private volatile boolean mConnected;
    private long mStartTime;

    public ReconnectTask(DisconnectFragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isConnected(ReconnectTask task) {
        return task.mConnected;
    }

    public static void markConnected(ReconnectTask task) {
        task.mConnected = true;
    }

    private boolean isTimeout() {
        return (System.currentTimeMillis() > (mStartTime + TIMEOUT));
    }

    @Override
    public void onPreExecute() {
        mWifiReceiver = new WifiReceiver(mContext, 0);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        int initialNetworkId = ScannerManager.getInstance().getInitialNetworkId();
        // With no recorded network the result is true at once, and the receiver is still destroyed
        // in onPostExecute.
        if (initialNetworkId == -1) {
            return true;
        }
        // Passing true asks the system to prefer this network over the others.
        mWifiManager.enableNetwork(initialNetworkId, true);
        mStartTime = System.currentTimeMillis();
        // Any connect broadcast ends the wait, because the receiver does not check which network
        // was joined.
        while (!mConnected) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // nop
            }
            // With one-second sleeps, a timed-out wait ends roughly 16 s after the start.
            if (isTimeout()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        mWifiReceiver.destroy();
        mFragment.onConnectionStatusChange(result);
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
            // The flag only moves from false to true, and repeat broadcasts change nothing.
            if (!isConnected(ReconnectTask.this)) {
                markConnected(ReconnectTask.this);
            }
        }
    }
}
