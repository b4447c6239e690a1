package app.camera

class InitCaptureAction(val fragment: CyleTixFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        // Starts a capture through the view model.
        fragment.viewModel.takePicture()
    }
}
