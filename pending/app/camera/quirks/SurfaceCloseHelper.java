/*
 * Force-closes deferrable surfaces when any of three surface quirks is present.
 */
package app.camera.quirks;

import androidx.camera.core.impl.DeferrableSurface;

import capability.CapabilityProvider;

import java.util.ArrayList;

import logging.Logger;

import quirk.FirstSurfaceQuirk;
import quirk.SecondSurfaceQuirk;
import quirk.ThirdSurfaceQuirk;

public final class SurfaceCloseHelper {
    public final boolean closeOnFirstQuirk;
    public final boolean closeOnSecondQuirk;
    public final boolean closeOnThirdQuirk;

    /**
     * The first quirk is read from quirksProvider, the other two from provider.
     */
    public SurfaceCloseHelper(CapabilityProvider provider, CapabilityProvider quirksProvider) {
        this.closeOnFirstQuirk = quirksProvider.hasCapability(FirstSurfaceQuirk.class);
        this.closeOnSecondQuirk = provider.hasCapability(SecondSurfaceQuirk.class);
        this.closeOnThirdQuirk = provider.hasCapability(ThirdSurfaceQuirk.class);
    }

    public final void closeSurfaces(ArrayList surfaces) {
        boolean quirkActive = this.closeOnFirstQuirk || this.closeOnSecondQuirk || this.closeOnThirdQuirk;
        // No active quirk or a null list means nothing is closed or logged.
        if (!quirkActive || surfaces == null) {
            return;
        }

        for (DeferrableSurface surface : (ArrayList<DeferrableSurface>) surfaces) {
            surface.close();
        }

        // Logged once per call after the loop, even for an empty list; with two surfaces and only
        // the second quirk set, both are closed and one line is logged.
        Logger.log(3, "ForceCloseDeferrableSurface");
    }
}
