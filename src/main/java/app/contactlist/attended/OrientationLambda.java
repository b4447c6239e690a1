package app.contactlist.attended;

import app.camera2.CameraSingletons;
import scan.detection.Orientation;

/**
 * Kinds 0 and 1 return kotlin.Unit.INSTANCE; any other kind returns an Orientation.
 */
public final class OrientationLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public OrientationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                // A true flag gives REVERSE_LANDSCAPE (270) and false gives LANDSCAPE (90). A null value
                // throws on unboxing.
                return ((Boolean) CameraSingletons.previewDispatcher.getValue()).booleanValue() ? Orientation.REVERSE_LANDSCAPE : Orientation.LANDSCAPE;
        }
    }
}
