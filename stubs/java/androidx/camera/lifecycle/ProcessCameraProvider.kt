// Stand-in for CameraX's camera-lifecycle ProcessCameraProvider (androidx.camera is not served by the registry): binds
// use cases to a lifecycle and hands back the camera. The camera is a device and there is none under Robolectric: the
// camera handed back has no flash and cannot focus, and its use cases receive no frames.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.AbsentCamera
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableMapOf<LifecycleOwner, UseCaseGroup>()

    /** Detaches every use case from every lifecycle. */
    fun unbindAll() {
        bound.clear()
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, useCaseGroup: UseCaseGroup): Camera {
        bound[lifecycleOwner] = useCaseGroup
        return AbsentCamera()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
