package balloon

/**
 * What happens when a balloon shown for a while (the balloon helper's showForDuration) hides, by
 * [kind]: 0, the callers' default, does nothing more.
 */
class DefaultTimedBalloonAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> throw IllegalArgumentException("Unknown timed balloon action kind: $kind")
        }
    }
}
