/*
 * On camera resume, copies the Boolean that the local data source reports for camera captures into
 * the presenter's tutorial visibility LiveData.
 */
package app.main.scanner

import androidx.lifecycle.MutableLiveData as k0_2
import com.welrerio.domain.constant.InputSource

class OnResumeCameraAction(private val presenter: MainPresenter) {
    private lateinit var liveData: k0_2<Boolean>

    suspend operator fun invoke() {
        liveData = presenter.tutorialVisibleLiveData
        val observed = presenter.capturedTelvaViaLocalDataSource
            .observeBySource(InputSource.CAMERA)
        // Assigning value on MutableLiveData must happen on the main thread.
        liveData.value = observed
    }
}
