package camera

/** What the camera screen captures: a business card, or a QR code to scan. */
enum class CameraMode {
    BIZ_CARD_CAPTURE,
    QR_CODE_SCAN,
}
