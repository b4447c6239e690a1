package camerastate

/** What the camera screen scans: business cards or a virtual card's QR code. */
enum class ScanType {
    BIZ_CARD_CAPTURE,
    QR_CODE_SCAN,
}
