// Stands in for the PFU ScanSnap SDK (com.fujitsu.pfu.mobile.device, not served by any registry): one scanned page.
package com.fujitsu.pfu.mobile.device;

import java.io.Serializable;

/** One scanned page: the image files of its front and back. */
public class SSDevicePageInfo implements Serializable {
    private final String filePathFront;
    private final String filePathBack;

    public SSDevicePageInfo(String filePathFront, String filePathBack) {
        this.filePathFront = filePathFront;
        this.filePathBack = filePathBack;
    }

    public String getFilePathFront() {
        return filePathFront;
    }

    public String getFilePathBack() {
        return filePathBack;
    }
}
