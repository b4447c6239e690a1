package quirks

/**
 * The quirks found for one camera, in the order they were checked.
 */
class CameraQuirks(val quirks: List<CameraQuirk>) {
    /** Whether a quirk of [type] was found. */
    fun contains(type: Class<out CameraQuirk>): Boolean = quirks.any { type.isInstance(it) }
}
