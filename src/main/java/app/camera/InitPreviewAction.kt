/*
 * Starts the camera on the binding's preview view, then runs the initial guide-text action; the
 * binding must be non-null.
 */
package app.camera

import kotlinx.coroutines.CoroutineScope

class InitPreviewAction(val fragment: CyleTixFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.startCamera(fragment.binding!!.previewView)

        fragment.changeInitialGuideTextStateActionCreator.execute()
    }
}
