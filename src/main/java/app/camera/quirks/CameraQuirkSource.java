/*
 * Reads the CameraQuirkSet from the global QuirkRegistry a single time when built and stores it in
 * a final field.
 */
package app.camera.quirks;

import quirk.CameraQuirkSet;
import quirk.QuirkRegistry;

public final class CameraQuirkSource {
    public final CameraQuirkSet quirks;

    public CameraQuirkSource() {
        CameraQuirkSet quirks = QuirkRegistry.instance.getCapability(CameraQuirkSet.class);
        this.quirks = quirks;
    }
}
