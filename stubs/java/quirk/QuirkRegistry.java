// Stand-in for CameraX's DeviceQuirks (androidx.camera.camera2.internal.compat.quirk.DeviceQuirks; androidx.camera is
// not served by the registry): the quirks of the device the app runs on. CameraX lists them by manufacturer and model;
// no device here needs one, so the list is empty and every lookup answers null.
package quirk;

import capability.CapabilityProvider;
import java.util.Collections;

public final class QuirkRegistry {
    public static final CapabilityProvider instance = new CapabilityProvider(Collections.emptyList());

    private QuirkRegistry() {
    }
}
