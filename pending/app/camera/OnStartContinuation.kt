package app.camera

class OnStartContinuation(private val viewModel: CameraCaptureViewModel) {

    /**
     * Ignores the resume result and always calls onStart with null.
     */
    private suspend fun invokeSuspend(result: Any?): Any? = viewModel.onStart(null)

}
