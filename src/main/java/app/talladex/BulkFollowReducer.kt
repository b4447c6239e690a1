/*
 * Turns bulk follow results and failures into one-shot BulkFollowResult events. A
 * FollowingCountAction from any source emits a follow or unfollow success, chosen by its payload's
 * isFollow flag. An ErrorAction emits an error result only when it came from
 * BulkFollowActionCreator or BulkUnfollowActionCreator, and each ApiErrorPayload kind maps to a
 * result. Errors from other senders, and all other actions, emit nothing.
 */
package app.talladex

import app.department.follow.BulkFollowResult
import app.followcount.FollowingCountAction
import com.welrerio.flux.core.network.ApiErrorPayload
import flux.Dispatcher
import flux.ScreenInstanceId
import flux.action.Action
import flux.error.ErrorAction
import screeninstance.ScreenInstanceEventStore as EventStore
import retrofit2.HttpException

class BulkFollowReducer(
    dispatcher: Dispatcher,
    id: ScreenInstanceId,
) : EventStore<BulkFollowResult>(dispatcher, id) {

    override fun handleAction(action: Action) {
        when (action) {
            is FollowingCountAction -> {
                // A true flag gives SUCCESS_BULK_FOLLOW, as dispatched by BulkFollowActionCreator;
                // a false flag gives SUCCESS_BULK_UNFOLLOW.
                if (action.payload.isFollow) {
                    emit(BulkFollowResult.SUCCESS_BULK_FOLLOW)
                } else {
                    emit(BulkFollowResult.SUCCESS_BULK_UNFOLLOW)
                }
            }
            // エラー返却
            is ErrorAction -> {
                val payload = action.payload
                // Errors whose sender is neither bulk creator match no branch and are ignored.
                when (payload.from) {
                    is BulkFollowActionCreator,
                    is BulkUnfollowActionCreator,
                    -> {
                        // Only PaymentRequiredError and NetworkError get their own results; bad
                        // request, auth, not-found and server errors all collapse to
                        // UNKNOWN_ERROR, and UnknownError is split below.
                        when (payload) {
                            is ApiErrorPayload.BadRequestError -> emit(
                                BulkFollowResult.UNKNOWN_ERROR
                            )

                            is ApiErrorPayload.PaymentRequiredError -> emit(
                                BulkFollowResult.NO_LICENSE_ERROR
                            )

                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.NotFoundError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.HttpUnavailableError,
                            -> emit(BulkFollowResult.UNKNOWN_ERROR)

                            is ApiErrorPayload.UnknownError -> {
                                // A 429 arrives as UnknownError, so the raw status is read from the
                                // Retrofit HttpException. Any other cause, or a missing response,
                                // falls back to UNKNOWN_ERROR.
                                val httpException = payload.cause as? HttpException
                                val response = httpException?.response()
                                // For example, an HttpException cause with status 429 emits
                                // TOO_MANY_REQUESTS, while a 500 in the same wrapper emits
                                // UNKNOWN_ERROR.
                                if (response != null && response.raw().code == 429) {
                                    emit(BulkFollowResult.TOO_MANY_REQUESTS)
                                } else {
                                    emit(BulkFollowResult.UNKNOWN_ERROR)
                                }
                            }

                            is ApiErrorPayload.NetworkError -> emit(
                                BulkFollowResult.NETWORK_ERROR
                            )
                        }
                    }
                }
            }
            else -> return
        }
    }
}
