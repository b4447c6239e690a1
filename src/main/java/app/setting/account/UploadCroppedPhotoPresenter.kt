package app.setting.account

import app.ui.common.ProgressDialogController
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity

class UploadCroppedPhotoPresenter(val activity: UploadCroppedPhotoActivity) {
    /**
     * Both dimensions stay 0 until a crop size is assigned.
     */
    var cropWidth: Int = 0
    var cropHeight: Int = 0

    /**
     * Shows the progress dialog and crops the image to the assigned size; the crop view hands the
     * result to its crop-complete listener, which uploads it.
     */
    fun onCompleteButtonClick() {
        (activity.lazyView.value as ProgressDialogController).showIfStarted()
        activity.binding.source.croppedImageAsync(reqWidth = cropWidth, reqHeight = cropHeight)
    }
}
