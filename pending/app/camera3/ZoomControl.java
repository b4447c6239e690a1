/*
 * Provides zoom from the zoom ratio range read from the characteristics in the constructor. The
 * minimum and maximum come from that range, and every request gets a zoom ratio of 1.0. Capture
 * results and resets are ignored.
 */
package app.camera3;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import java.util.Objects;

import cameraimpl.CameraImplConfig;
import compat.CharacteristicsCompat;

/**
 * Zoom implementation based on the camera's zoom ratio range.
 */
public final class ZoomControl implements ZoomManager.ZoomImpl {

        public final CharacteristicsCompat characteristics;

        public final Range<Float> zoomRatioRange;

        public ZoomControl(CharacteristicsCompat characteristics) {
            this.characteristics = characteristics;
            // Read once. If the characteristic is absent this is null, and getMaxZoom and
            // getMinZoom then throw NullPointerException.
            zoomRatioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        }

        @Override
        public void onCaptureResult(TotalCaptureResult result) {
        }

        @Override
        public float getMaxZoom() {
            return zoomRatioRange.getUpper().floatValue();
        }

        @Override
        public void addRequestOption(CameraImplConfig.Builder config) {
            // Always 1.0, regardless of the limits reported by getMinZoom and getMaxZoom.
            config.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f);
        }

        @Override
        public Rect getCropSensorRegion() {
            final Rect activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // Throws NullPointerException if the active array size is absent, rather than
            // returning null.
            Objects.requireNonNull(activeArray);
            return activeArray;
        }

        @Override
        public float getMinZoom() {
            return zoomRatioRange.getLower().floatValue();
        }

        @Override
        public void resetZoom() {
        }
}
