package app.setting.account

import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity

class CropPhotoState(val activity: UploadCroppedPhotoActivity) {
    /**
     * Both dimensions stay 0 until a crop size is assigned.
     */
    var cropWidth: Int = 0
    var cropHeight: Int = 0
}
