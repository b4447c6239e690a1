package cameraui

/** Listens to a camera screen's preview; once the preview is ready, the screen's camera is started. */
interface CameraPreviewListener {
    val activity: CameraScreen

    /** A screen that shows the camera's preview. */
    interface CameraScreen {
        val cameraController: CameraStarter
    }

    /** Starts the camera behind the preview. */
    fun interface CameraStarter {
        fun start()
    }
}
