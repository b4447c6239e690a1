/*
 * Looks up the AeQuirk from the given provider once at construction and keeps it in a final field.
 */
package app.camera.quirks;

import capability.CapabilityProvider;

import quirk.AeQuirk;

public final class AeQuirkHolder {
    public final AeQuirk quirk;

    public AeQuirkHolder(CapabilityProvider provider) {
        this.quirk = provider.getCapability(AeQuirk.class);
    }
}
