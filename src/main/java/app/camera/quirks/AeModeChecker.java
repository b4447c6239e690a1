/*
 * Reports whether any capture request uses CONTROL_AE_MODE value 2 or 3, checked only when an
 * AeModeQuirk is registered globally and the caller passes check as true.
 */
package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

import quirk.AeModeQuirk;
import quirk.QuirkRegistry;

public final class AeModeChecker {
    public final boolean aeModeEnabled;

    public AeModeChecker() {
        this.aeModeEnabled = QuirkRegistry.instance.getCapability(AeModeQuirk.class) != null;
    }

    public final boolean hasAeModeRequest(ArrayList requests, boolean check) {
        if (!this.aeModeEnabled || !check) {
            return false;
        }

        // Scanning stops at the first match; an empty list returns false.
        boolean found = false;
        for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
            int mode = (Integer) request.get(CaptureRequest.CONTROL_AE_MODE);
            if (mode == 2 || mode == 3) {
                found = true;
                break;
            }
        }
        return found;
    }
}
