// Stand-in for CameraX's camera-view PreviewView (androidx.camera:camera-view is not served by the registry).
// The camera is a device: under Robolectric there is none, so this is a plain view that the capture screens can
// lay out and hand to the camera controller; it shows nothing and never streams.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Whether the preview shows camera frames. */
    enum class StreamState {
        IDLE,
        STREAMING,
    }
}
