/*
 * Turns API errors from ToggleFollowingStateActionCreator into one-off FollowError events for a
 * screen instance, and errors from other creators are ignored. Network errors give NETWORK_ERROR
 * and forbidden gives NO_LICENSE_ERROR. Every other kind gives UNKNOWN_ERROR, and the unexpected
 * kinds are also recorded to Crashlytics.
 */
package app.talladex

import action.ErrorAction
import app.department.follow.FollowError
import app.followcount.FollowingCountStateAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import event.Action
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

class ToggleFollowingErrorStore @AssistedInject constructor(
	@Assisted dispatcher: Dispatcher,
	@Assisted screenInstanceId: ScreenInstanceId
) : ScreenInstanceEventStore<FollowError>(dispatcher, screenInstanceId) {
	override fun handleAction(action: Action) {
		when(action) {
			is FollowingCountStateAction -> Unit
			is ErrorAction -> {
				if (action.payload.from !is ToggleFollowingStateActionCreator) return
				when (action.payload) {
					is ApiErrorPayload.NetworkError -> emit(FollowError.NETWORK_ERROR)
					is ApiErrorPayload.BadRequestError -> {
						val errorResponse = action.payload.error.error
						// Only the first error entry's code is read, so a null or empty error list
						// gives a null code, which goes to the else branch.
						val errorCode = errorResponse?.firstOrNull()?.code

						when (errorCode) {
							// A REQUIRED code emits UNKNOWN_ERROR without recording an exception.
							ErrorCode.REQUIRED -> emit(FollowError.UNKNOWN_ERROR)
							else -> {
								val exception = UnexpectedApiErrorException(action.payload)
								// Anything thrown while recording is swallowed, so the event is
								// still emitted.
								try {
									Firebase.crashlytics.recordException(exception)
									exception.toString()
								} catch (ignored: Throwable) {
								}
								emit(FollowError.UNKNOWN_ERROR)
							}
						}
					}
					is ApiErrorPayload.ForbiddenError -> emit(FollowError.NO_LICENSE_ERROR)
					is ApiErrorPayload.HttpUnavailableError,
					is ApiErrorPayload.InternalServerError,
					is ApiErrorPayload.NotFoundError -> emit(FollowError.UNKNOWN_ERROR)
					is ApiErrorPayload.UnknownError,
					is ApiErrorPayload.PaymentRequiredError,
					is ApiErrorPayload.UnauthorizedError -> {
						val exception = UnexpectedApiErrorException(action.payload)
						// Same handling as above: record, ignore any failure, then emit.
						try {
							Firebase.crashlytics.recordException(exception)
							exception.toString()
						} catch (ignored: Throwable) {
						}
						emit(FollowError.UNKNOWN_ERROR)
					}
				}
			}
		}
	}
}
