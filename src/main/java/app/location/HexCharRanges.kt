package app.location

/**
 * Holds 16 chars, so index 10 is 'A' and index 15 is 'F'.
 */
object HexCharRanges {
    // Upper-case hexadecimal digits, flattened into a single list of chars.
    val ranges = ('0'..'9') + ('A'..'F')
}
