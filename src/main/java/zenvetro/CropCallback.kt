package zenvetro

interface CropCallback {
    /**
     * Signals only that cropping has finished and carries no result or error.
     */
    fun onCropFinished()
}
