/*
 * Asks ScannerManager to connect to a named scanner, then polls once a second on the background
 * thread until a broadcast reports success or failure, or the 12 s limit passes. The receiver is
 * built in onPreExecute and sets two volatile flags through the static mark methods, and the
 * polling loop in doInBackground reads those flags. onPostExecute destroys the receiver before
 * handing the boolean result to the fragment, so the receiver lives for exactly one connection
 * attempt.
 */
package com.welrerio.scan.task;

import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.welrerio.scan.fragment.ConnectFragment;
import com.welrerio.scan.scanner.ConnectionError;
import com.welrerio.scan.scanner.ScannerBroadcastReceiver;
import com.welrerio.scan.scanner.ScannerManager;

public class ConnectDeviceTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Static, so every task instance shares this one filter; the inner receiver passes it to its
     * base class.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter();
    static {
        INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.PfuDeviceDidConnect.msg");
        INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.PfuDeviceFailToConnect.msg");
    }

    private static final long TIMEOUT = 12 * 1000;

    private ConnectFragment mFragment;
    private Context mContext;

    private ScannerBroadcastReceiver mScannerReceiver;
    /**
     * Volatile because the receiver callback writes these flags while the background loop reads
     * them.
     */
    private volatile boolean mConnected;
    private volatile boolean mFailedToConnect;
    private long mStartTime;

    public ConnectDeviceTask(ConnectFragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
    }

    public static void markConnected(ConnectDeviceTask task) {
        task.mConnected = true;
    }

    public static void markFailedToConnect(ConnectDeviceTask task) {
        task.mFailedToConnect = true;
    }

    public static IntentFilter getIntentFilter() {
        return INTENT_FILTER;
    }

    private boolean isTimeout() {
        // True only strictly after 12000 ms; with a start of 1000 it first returns true at 13001.
        return (System.currentTimeMillis() > (mStartTime + TIMEOUT));
    }

    @Override
    public void onPreExecute() {
        // Created before doInBackground runs, so it exists for the whole wait below.
        mScannerReceiver = new ScannerReceiver(mContext);
    }

    @Override
    public Boolean doInBackground(String... params) {
        // With no argument the device name passed on is null.
        String deviceName = (params.length > 0 ? params[0] : null);
        if (!ScannerManager.getInstance().connect(deviceName)) {
            return false;
        }
        // The clock starts only once connect has accepted the request, so the 12 s covers only the
        // wait for the broadcast.
        mStartTime = System.currentTimeMillis();
        while (!mConnected) {
            // Failure is checked before each sleep, so a reported failure ends the wait within
            // about one second.
            if (mFailedToConnect) {
                return false;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // nop
            }
            // Checked after each one-second sleep, so a timed-out attempt ends roughly 13 s after
            // the start.
            if (isTimeout()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The receiver is destroyed before the fragment is told, whatever the result.
        mScannerReceiver.destroy();
        mFragment.onConnectionStatusChange(result);
    }

    public class ScannerReceiver extends ScannerBroadcastReceiver {

        public ScannerReceiver(Context context) {
            super(context, ConnectDeviceTask.getIntentFilter());
        }

        @Override
        public void onConnect() {
            markConnected(ConnectDeviceTask.this);
        }

        @Override
        public void onFailToConnect(ConnectionError error) {
            markFailedToConnect(ConnectDeviceTask.this);
        }
    }
}
