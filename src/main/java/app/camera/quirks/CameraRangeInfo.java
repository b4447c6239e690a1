/*
 * Copies the fps range from the provider's FpsRangeCharacteristic at construction; fpsRange stays
 * null when the provider returns no such characteristic.
 */
package app.camera.quirks;

import android.util.Range;

import capability.CapabilityProvider;

import quirk.FpsRangeCharacteristic;

public final class CameraRangeInfo {
    public final Range<Integer> fpsRange;

    public CameraRangeInfo(CapabilityProvider provider) {
        Range<Integer> range = null;
        FpsRangeCharacteristic quirk = provider.getCapability(FpsRangeCharacteristic.class);

        if (quirk != null) {
            range = quirk.fpsRange;
        }

        this.fpsRange = range;
    }
}
