/*
 * Fetches the CameraQuirkSet from the global QuirkRegistry once at construction and keeps it as
 * returned.
 */
package app.camera.quirks;

import quirk.CameraQuirkSet;
import quirk.QuirkRegistry;

public final class CameraQuirkLookup {
    public final CameraQuirkSet quirks;

    public CameraQuirkLookup() {
        CameraQuirkSet quirks = QuirkRegistry.instance.getCapability(CameraQuirkSet.class);
        this.quirks = quirks;
    }
}
