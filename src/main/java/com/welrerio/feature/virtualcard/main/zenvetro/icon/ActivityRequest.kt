package com.welrerio.feature.virtualcard.main.zenvetro.icon

/**
 * The screens the icon picker starts for a result, with the request code each result comes back
 * under.
 */
enum class ActivityRequest(val requestCode: Int) {
    REQUEST_PHOTO_CAMERA(1001),
    REQUEST_CROP_AND_REGISTER(1002),
}
