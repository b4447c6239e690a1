/*
 * Caches two quirk flags at construction: the first comes from the provider passed in, the second
 * from the global QuirkRegistry, true only when it returns a SecondQuirkMarker.
 */
package app.camera.quirks;

import capability.CapabilityProvider;

import quirk.FirstQuirkMarker;
import quirk.QuirkRegistry;
import quirk.SecondQuirkMarker;

public final class CameraQuirkFlags {
    public final boolean hasFirstQuirk;
    public final boolean hasSecondQuirk;

    public CameraQuirkFlags(CapabilityProvider provider) {
        this.hasFirstQuirk = provider.hasCapability(FirstQuirkMarker.class);
        this.hasSecondQuirk = QuirkRegistry.instance.getCapability(SecondQuirkMarker.class) != null;
    }
}
