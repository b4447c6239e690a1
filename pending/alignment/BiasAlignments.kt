/*
 * Direction-independent presets that pin content to the top-left or top-right.
 */
package alignment

object BiasAlignments {
    val Start: BiasAbsoluteAlignment = BiasAbsoluteAlignment(-1.0f)
    val End: BiasAbsoluteAlignment = BiasAbsoluteAlignment(1.0f)
}
