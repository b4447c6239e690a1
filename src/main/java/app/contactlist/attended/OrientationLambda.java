package app.contactlist.attended;

import app.camera2.CameraSingletons;
import scan.detection.DetectionMode2;

/**
 * Kinds 0 and 1 return pc0.b0_2.a; any other kind returns a DetectionMode2.
 */
public final class OrientationLambda implements ed0.a_2 {
    public final int kind;

    public OrientationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            case 1:
                return pc0.b0_2.a;
            default:
                // A true flag gives CLOCKWISE_270 and false gives CLOCKWISE_90. A null value
                // throws on unboxing.
                return ((Boolean) CameraSingletons.previewDispatcher.getValue()).booleanValue() ? DetectionMode2.CLOCKWISE_270 : DetectionMode2.CLOCKWISE_90;
        }
    }
}
