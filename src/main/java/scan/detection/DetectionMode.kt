package scan.detection

/**
 * How the detector looks for cards in a frame: not at all, one card, or up to four cards.
 */
enum class DetectionMode {
    NONE,
    ONCE,
    MULTIPLE,
}
