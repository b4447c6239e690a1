package com.google.firebase.crashlytics.internal.concurrency

import android.net.Uri
import com.canhub.cropper.CropImageView
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity

/**
 * The app's own callback merged under this package name; [kind] picks the target. Kind 8: the
 * photo crop screen's image has loaded, so its done item (item 0, disabled until then) is enabled.
 */
class CropImageLoadedListener(val kind: Int, val target: Any) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        when (kind) {
            8 -> if (error == null) {
                (target as UploadCroppedPhotoActivity).binding.cache.menu.getItem(0).isEnabled = true
            }
        }
    }
}
