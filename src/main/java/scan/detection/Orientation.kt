package scan.detection

/**
 * The quarter turn of a frame against the screen, which [Rect2.rotate] maps boxes through.
 */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    REVERSE_PORTRAIT,
    REVERSE_LANDSCAPE,
}
