/*
 * Four update phases: idle, checking, updated with an UpdateType, or unavailable.
 */
package app.companyinfo2

sealed class UpdateState {
    object IdleState: UpdateState()
    object CheckingState: UpdateState()
    data class UpdatedState(
        val updateType: UpdateType
    ): UpdateState()
    object UnavailableState: UpdateState()
}
