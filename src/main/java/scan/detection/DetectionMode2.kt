package scan.detection

/**
 * Hands out a value on request (the encoders' supplier side).
 */
interface DetectionMode2 {
    fun get(): Any?
}
