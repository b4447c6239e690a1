package zenvetro

interface CropCallback {
    /**
     * Asks the host to offer the photo sources for a new icon (camera or gallery), after which
     * the picked image is cropped.
     */
    fun showPhotoSourceDialog()
}
