// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a found device.
package com.fujitsu.pfu.mobile.device;

/** A device the manager found on the network, by name. */
public abstract class PFUDevice {
    private final String deviceName;

    protected PFUDevice(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
