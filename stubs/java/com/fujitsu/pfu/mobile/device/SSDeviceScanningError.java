// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): an error sent with its broadcast.
package com.fujitsu.pfu.mobile.device;

import java.io.Serializable;

/** An error code the SDK sends with its failure broadcast. */
public class SSDeviceScanningError implements Serializable {
    public static final int DOCUMENT_FEEDER_EMPTY = 3;
    public static final int SAVE_IMAGE_FAILED = 10;

    private final int errorCode;

    public SSDeviceScanningError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
