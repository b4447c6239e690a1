/*
 * Holds fixed camera defaults, a 320 by 240 size and router options built with false, plus the
 * DefaultsQuirk fetched once from the global QuirkRegistry at construction.
 */
package app.camera.quirks;

import android.util.Size;

import camerautil.RouterOptions;

import quirk.DefaultsQuirk;
import quirk.QuirkRegistry;

public final class CameraDefaults {
    public static final Size defaultSize = new Size(320, 240);
    public static final RouterOptions defaultRouter = new RouterOptions(false);

    public final DefaultsQuirk quirks;

    public CameraDefaults() {
        this.quirks = QuirkRegistry.instance.getCapability(DefaultsQuirk.class);
    }
}
