package app.camera2

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle the camera's use cases are bound to: the one of the screen that shows the preview.
 */
class CameraLifecycle(private val owner: LifecycleOwner) : LifecycleOwner by owner
