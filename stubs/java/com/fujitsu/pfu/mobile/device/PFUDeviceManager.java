// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): the device manager.
package com.fujitsu.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds devices on the network and keeps the connected one. No scanner hardware is reachable
 * here: a search finds no device and announces the (empty) list as a local broadcast.
 */
public abstract class PFUDeviceManager {
    public static final String ACTION_LIST_OF_DEVICE_DID_CHANGE =
            "com.fujitsu.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg";

    protected Context context;
    private final List<PFUDevice> devices = new ArrayList<>();
    private PFUDevice connectedDevice;

    /** The manager of the given kind, sending its broadcasts through the given context. */
    public static PFUDeviceManager getDeviceManagerWithType(
            Class<? extends PFUDeviceManager> type, int option, Context context) {
        try {
            PFUDeviceManager manager = type.getDeclaredConstructor().newInstance();
            manager.context = context.getApplicationContext();
            return manager;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Starts a search; the list-changed broadcast follows when it is done. */
    public PFUDeviceError searchForDevices(int timeoutMillis) {
        devices.clear();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LIST_OF_DEVICE_DID_CHANGE));
        }
        return new PFUDeviceError(PFUDeviceError.NO_ERROR);
    }

    public List<PFUDevice> getDeviceList() {
        return new ArrayList<>(devices);
    }

    public PFUDevice getConnectedDevice() {
        return connectedDevice;
    }
}
