// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): a scanner's information.
package com.fujitsu.pfu.mobile.device;

import java.io.Serializable;

/** A ScanSnap's information, sent with the device-info broadcast. */
public class SSDeviceInfo implements Serializable {
}
