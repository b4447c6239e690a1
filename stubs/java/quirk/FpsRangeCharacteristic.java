// Stand-in for one of CameraX's camera2 quirks (androidx.camera is not served by the registry), under the name the
// decompiled quirk helpers in app.camera.quirks look up: the frame-rate range a camera must use.
package quirk;

import android.util.Range;

public final class FpsRangeCharacteristic {
    public final Range<Integer> fpsRange;

    public FpsRangeCharacteristic(Range<Integer> fpsRange) {
        this.fpsRange = fpsRange;
    }
}
