/*
 * Turns a failed API result into a resignation error dialog event on the person detail state; the
 * when must name every failure kind to compile, and only ForceLogout leaves the state unchanged.
 */
package app.persondetail

import app.state.CommonResult

class PersonDetailReducer {
    companion object {
        fun reduce(
            currentState: PersonDetailState,
            apiResponse: CommonResult.CommonFailure
        ): PersonDetailState {
            val resignationEvent = when (apiResponse) {
                CommonResult.ForceLogout -> null
                CommonResult.InvalidIdError, CommonResult.UnexpectedError -> ResignationEvent.UnknownErrorDialogShown
                CommonResult.NetworkError, CommonResult.HttpUnavailable, CommonResult.InternalServerError -> ResignationEvent.NetworkErrorDialogShown
                CommonResult.NotFoundError -> ResignationEvent.HasNoResignationSettingPermissionErrorDialogShown
            }

            // Null means no dialog, so currentState itself is returned. Otherwise only
            // resignationEvent changes: NotFoundError yields the missing-permission dialog event.
            return if (resignationEvent == null) currentState else currentState.copy(resignationEvent = resignationEvent)
        }
    }
}
