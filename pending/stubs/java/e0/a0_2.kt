// Stand-in for CameraX's capture request callback (androidx.camera.core.imagecapture.RequestWithCallback;
// camera-core is not served, see stubs/java/androidx/camera/), under the obfuscated name the merged
// future resolver casts to: it holds the completer of the request's capture-complete future, which is
// completed when the camera reports the capture done (no camera here ever does).
package e0

import androidx.concurrent.futures.CallbackToFutureAdapter

class a0_2 {
    /** The capture-complete future's completer, set when the future is made. */
    @JvmField
    var e: CallbackToFutureAdapter.Completer<Any?>? = null
}
