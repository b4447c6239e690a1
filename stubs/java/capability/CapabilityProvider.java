// Stand-in for CameraX's Quirks (androidx.camera.core.impl.Quirks; androidx.camera is not served by the registry),
// under the name the decompiled camera2 quirk helpers in app.camera.quirks import: the quirks that apply to a device
// or to one camera, looked up by class.
package capability;

import java.util.ArrayList;
import java.util.List;

public class CapabilityProvider {
    private final List<Object> capabilities;

    public CapabilityProvider(List<?> capabilities) {
        this.capabilities = new ArrayList<>(capabilities);
    }

    /** The quirk of exactly this class, or null when it does not apply. */
    public <T> T getCapability(Class<T> type) {
        for (Object capability : capabilities) {
            if (capability.getClass() == type) {
                return type.cast(capability);
            }
        }
        return null;
    }

    /** Whether a quirk of this class, or of a subclass, applies. */
    public boolean hasCapability(Class<?> type) {
        for (Object capability : capabilities) {
            if (type.isAssignableFrom(capability.getClass())) {
                return true;
            }
        }
        return false;
    }
}
