package scan.detection

/**
 * Data class representation of an image.
 *
 * @param bytes the serialized image.
 * @param width the width of the image frame.
 * @param height the height of the image frame.
 * */
class RawImage<Format>(
    val bytes: ByteArray,
    val width: Int,
    val height: Int,
) {
}
