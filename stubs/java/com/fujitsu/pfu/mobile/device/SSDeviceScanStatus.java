// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a scanner's status.
package com.fujitsu.pfu.mobile.device;

/** A ScanSnap's status code, sent with the scan-status broadcast. */
public class SSDeviceScanStatus extends PFUDeviceConnectStatus {
    public SSDeviceScanStatus(int status) {
        super(status);
    }
}
