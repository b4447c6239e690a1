package zenvetro

import android.graphics.Bitmap

interface CropCallback {
    /**
     * Asks the host to offer the photo sources for a new icon (camera or gallery), after which
     * the picked image is cropped.
     */
    fun showPhotoSourceDialog()

    /**
     * Hears that the user's icon has loaded on the my-card screen; a host that does nothing with
     * it keeps this default.
     */
    fun onLoadSuccess(icon: Bitmap) {}
}
