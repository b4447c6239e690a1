// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a device's status code.
package com.fujitsu.pfu.mobile.device;

import java.io.Serializable;

/** A device's connection status code, sent with the SDK's status broadcasts. */
public class PFUDeviceConnectStatus implements Serializable {
    private final int status;

    public PFUDeviceConnectStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
