/*
 * Whether an element is hidden or visible, with button enablement.
 */
package candidate

sealed interface VisibilityState {

    object Invisible : VisibilityState

    data class Visible(
        val areButtonsEnabled: Boolean
    ) : VisibilityState
}
