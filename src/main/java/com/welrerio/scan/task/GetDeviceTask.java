/*
 * Searches the connected Wi-Fi network for scanners through ScannerManager and gives their device
 * names to the fragment. After searchForDevices starts, the background loop waits up to 12 s for a
 * device-list-changed broadcast, then pauses before reading ScannerManager's device list. A null
 * result means Wi-Fi is off or not connected, the search did not start, or no broadcast came in
 * time; an empty list means the list was read but held no devices. ConnectWifiTask starts this
 * task after a successful Wi-Fi connection.
 */
package com.welrerio.scan.task;

import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.fujitsu.pfu.mobile.device.PFUSSDevice;
import com.welrerio.scan.fragment.ConnectFragment;
import com.welrerio.scan.scanner.ScannerBroadcastReceiver;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.WifiUtils;

import java.util.ArrayList;

public class GetDeviceTask extends AsyncTask<Void, Void, ArrayList<String>> {

    /**
     * One action only, so this receiver reacts only to device-list changes.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter();
    static {
        INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg");
    }

    private static final long TIMEOUT = 12 * 1000;

    private ConnectFragment mFragment;
    private Context mContext;

    private ScannerBroadcastReceiver mScannerReceiver;
    /**
     * Volatile because the receiver callback writes it and the background loop reads it.
     */
    private volatile boolean mDeviceListChanged;
    private long mStartTime;

    public GetDeviceTask(ConnectFragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
    }

    public static void markDeviceListChanged(GetDeviceTask task) {
        task.mDeviceListChanged = true;
    }

    public static IntentFilter getIntentFilter() {
        return INTENT_FILTER;
    }

    private boolean isTimeout() {
        return (System.currentTimeMillis() > (mStartTime + TIMEOUT));
    }

    @Override
    public void onPreExecute() {
        // Created before the search starts in doInBackground, so a change broadcast during the
        // wait is not missed.
        mScannerReceiver = new ScannerReceiver(mContext);
    }

    @Override
    public ArrayList<String> doInBackground(Void... params) {
        // Wi-Fi must be both enabled and connected, or the search is skipped and the fragment gets
        // null.
        if (!WifiUtils.isEnabled(mContext) || !WifiUtils.isConnected(mContext)) {
            return null;
        }
        ScannerManager scannerManager = ScannerManager.getInstance();
        if (!scannerManager.searchForDevices(mContext)) {
            return null;
        }
        // The clock starts only after the search has started, so the 12 s covers only the wait for
        // the broadcast.
        mStartTime = System.currentTimeMillis();
        while (!mDeviceListChanged) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // nop
            }
            if (isTimeout()) {
                return null;
            }
        }

        // 少し待ってからデバイス一覧を取得する
        try {
            // This pause comes after the broadcast, so a successful run takes up to about 16 s:
            // about 13 s of polling plus 3 s.
            Thread.sleep(3 * 1000);
        } catch (InterruptedException e) {
            // nop
        }

        // Names keep the order of getDeviceList, and any duplicates are kept.
        ArrayList<String> deviceNameList = new ArrayList<>();
        for (PFUSSDevice deviceInfo : scannerManager.getDeviceList()) {
            deviceNameList.add(deviceInfo.getDeviceName());
        }
        return deviceNameList;
    }

    @Override
    public void onPostExecute(ArrayList<String> deviceNameList) {
        mScannerReceiver.destroy();
        // When the fragment is detached the list is dropped; when it is attached null is passed
        // through unchanged.
        if (mFragment.isAdded()) {
            mFragment.onGetDevice(deviceNameList);
        }
    }

    public class ScannerReceiver extends ScannerBroadcastReceiver {

        public ScannerReceiver(Context context) {
            super(context, GetDeviceTask.getIntentFilter());
        }

        @Override
        public void onDeviceListChange() {
            // Any device-list-change broadcast ends the wait, whatever devices it concerns.
            markDeviceListChanged(GetDeviceTask.this);
        }
    }
}
