package clicks

import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment

/**
 * The message views' button action that starts capturing a card; [kind] selects which screen
 * [target] is.
 */
class StartCaptureClickHandler(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (target as NewRegistrationFragment).onCancel()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
