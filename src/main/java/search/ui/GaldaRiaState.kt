/*
 * Either an ArrayList of viewed TelvaVia rows to show, or the Empty object.
 */
package search.ui

sealed interface GaldaRiaState {
    data class Shown(
        val viewedBizCards: ArrayList<ViewedTelvaViaViewProperty>
    ) : GaldaRiaState

    object Empty : GaldaRiaState
}
