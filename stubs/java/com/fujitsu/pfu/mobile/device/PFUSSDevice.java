// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a ScanSnap scanner.
package com.fujitsu.pfu.mobile.device;

/**
 * A ScanSnap scanner. No scanner hardware is reachable here, so every call answers that the
 * device is not connected.
 */
public class PFUSSDevice extends PFUDevice {

    public PFUSSDevice(String deviceName) {
        super(deviceName);
    }

    public PFUDeviceError connect() {
        return new PFUDeviceError(PFUDeviceError.DEVICE_NOT_CONNECTED);
    }

    public PFUDeviceError beginScanSession() {
        return new PFUDeviceError(PFUDeviceError.DEVICE_NOT_CONNECTED);
    }

    public PFUDeviceError scanDocuments(SSDeviceScanSettings settings) {
        return new PFUDeviceError(PFUDeviceError.DEVICE_NOT_CONNECTED);
    }

    public PFUDeviceError cancelScan() {
        return new PFUDeviceError(PFUDeviceError.DEVICE_NOT_CONNECTED);
    }

    public PFUDeviceError endScanSession() {
        return new PFUDeviceError(PFUDeviceError.DEVICE_NOT_CONNECTED);
    }
}
