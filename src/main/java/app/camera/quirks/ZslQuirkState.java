/*
 * Records whether the provider returns a ZslQuirk, alongside a mutable enabled flag that starts
 * false.
 */
package app.camera.quirks;

import capability.CapabilityProvider;

import quirk.ZslQuirk;

public final class ZslQuirkState {
    public final boolean hasQuirk;
    public boolean enabled = false;

    public ZslQuirkState(CapabilityProvider provider) {
        this.hasQuirk = provider.getCapability(ZslQuirk.class) != null;
    }
}
