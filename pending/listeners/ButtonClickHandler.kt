package listeners

import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment

/**
 * The card select screen's message button (kind 4 of the screen's callbacks): the user is done
 * with choosing, and the selection screen closes.
 */
class ButtonClickHandler(
    val kind: Int,
    private val fragment: TelvaViaSelectFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.finishSelection()
    }
}
