/*
 * Records once, at construction, whether the given provider has the CameraFlag capability.
 */
package app.camera.quirks;

import capability.CapabilityProvider;

import quirk.CameraFlag;

public final class CameraFlagQuirk {
    public final boolean flag;

    public CameraFlagQuirk(CapabilityProvider provider) {
        this.flag = provider.hasCapability(CameraFlag.class);
    }
}
