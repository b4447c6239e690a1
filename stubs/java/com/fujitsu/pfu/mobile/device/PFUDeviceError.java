// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a call's result code.
package com.fujitsu.pfu.mobile.device;

/** A device call's result: 0 is no error, other values are the SDK's error codes. */
public class PFUDeviceError {
    public static final int NO_ERROR = 0;
    public static final int DEVICE_NOT_CONNECTED = 0xa003;
    public static final int SEQUENCE_ERROR = 0xa004;

    private final int errorCode;

    public PFUDeviceError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
