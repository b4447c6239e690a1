package app.camera

class LightCheckToggleAction(val fragment: CyleTixFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        // Copies the checkbox's current state into the view model.
        val viewModel = fragment.viewModel
        val lightCheck = viewModel.fragment.binding!!.lightCheck
        if (lightCheck.isChecked) {
            viewModel.setLightChecked(true)
        } else {
            viewModel.setLightChecked(false)
        }
    }
}
