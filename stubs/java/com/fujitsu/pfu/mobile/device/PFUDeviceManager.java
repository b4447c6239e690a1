// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): the device manager.
package com.fujitsu.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import broadcast.DetailState;

/**
 * Finds devices on the network and keeps the connected one. No scanner hardware is reachable
 * here: a search finds one scanner when the setting welrerio.scanner.folder names an existing
 * folder (the scanner is named after it, and its scans feed that folder's images), else none.
 * The list-changed notice goes out through the app's in-process broadcasts, as the SDK's notices do.
 */
public abstract class PFUDeviceManager {
    public static final String ACTION_LIST_OF_DEVICE_DID_CHANGE =
            "com.fujitsu.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg";

    /** The setting naming the folder whose images a found scanner feeds. */
    public static final String FOLDER_PROPERTY = "welrerio.scanner.folder";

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
        String folderPath = System.getProperty(FOLDER_PROPERTY);
        if (folderPath != null && new File(folderPath).isDirectory()) {
            File folder = new File(folderPath);
            devices.add(new PFUSSDevice(this, folder.getName(), folder));
        }
        send(new Intent(ACTION_LIST_OF_DEVICE_DID_CHANGE));
        return new PFUDeviceError(PFUDeviceError.NO_ERROR);
    }

    public List<PFUDevice> getDeviceList() {
        return new ArrayList<>(devices);
    }

    public PFUDevice getConnectedDevice() {
        return connectedDevice;
    }

    void setConnectedDevice(PFUDevice device) {
        connectedDevice = device;
    }

    void send(Intent intent) {
        if (context != null) {
            DetailState.getInstance(context).sendBroadcast(intent);
        }
    }
}
