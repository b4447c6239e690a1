package app.personhistory;

import android.hardware.Camera;

import kotlin.Unit;

/**
 * kind picks the value supplied: 0 gives a new NewsSections on each call, 1 the shared Unit.INSTANCE, and
 * any other value a camera index.
 */
public final class SupplierFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public SupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new NewsSections();
            case 1:
                return Unit.INSTANCE;
            default: {
                // Index of the first back-facing camera, or -1 if there is none
                int cameraId = -1;
                int numberOfCameras = Camera.getNumberOfCameras();
                int index = 0;
                while (true) {
                    if (index >= numberOfCameras) {
                        break;
                    } else {
                        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                        Camera.getCameraInfo(index, cameraInfo);
                        if (cameraInfo.facing == 0) {
                            cameraId = index;
                            break;
                        }
                        index++;
                    }
                }
                // Boxed because invoke returns Object. The result is -1 when no camera matches,
                // including when the device reports zero cameras.
                return Integer.valueOf(cameraId);
            }
        }
    }
}
