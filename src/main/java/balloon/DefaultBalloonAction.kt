package balloon

/**
 * What happens when a balloon opened with the balloon helper's show hides, by [kind]: 0, the
 * callers' default, does nothing more.
 */
class DefaultBalloonAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> throw IllegalArgumentException("Unknown balloon action kind: $kind")
        }
    }
}
