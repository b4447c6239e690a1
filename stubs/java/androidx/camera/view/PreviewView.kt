// Stand-in for CameraX's camera-view PreviewView (androidx.camera:camera-view is not served by the registry).
// The camera is a device: under Robolectric there is none, so this is a plain view that the capture screens can
// lay out and hand to the camera controller; it shows nothing and never streams.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.ViewPort

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Whether the preview shows camera frames. */
    enum class StreamState {
        IDLE,
        STREAMING,
    }

    /** The surface the preview use case draws on. */
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}

    /** The crop the bound use cases share; null until the view is laid out. */
    val viewPort: ViewPort?
        get() = if (width > 0 && height > 0) ViewPort() else null

    /** Maps touch coordinates on this view to camera metering points. */
    val meteringPointFactory: MeteringPointFactory = MeteringPointFactory()
}
