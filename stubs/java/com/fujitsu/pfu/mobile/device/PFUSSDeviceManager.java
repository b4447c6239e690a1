// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): the ScanSnap manager.
package com.fujitsu.pfu.mobile.device;

/** The manager of ScanSnap scanners. */
public class PFUSSDeviceManager extends PFUDeviceManager {
    public PFUSSDeviceManager() {
    }
}
