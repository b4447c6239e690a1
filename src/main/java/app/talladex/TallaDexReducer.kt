/*
 * Holds the following-colleagues list state for one screen instance and updates it as actions are
 * dispatched. Load results from TallaDexLoader pass through ColleaguesListState.Reducer.
 * Follow-status changes update a single row in place when possible, and anything the list cannot
 * patch falls back to Retry. Errors are handled only when they come from a TallaDexLoader: network
 * failures become Error, all other API errors become Failed, and some are also recorded to
 * Crashlytics.
 */
package app.talladex

import action.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import action.ErrorAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import app.followcount.FollowingCountAction
import app.followcount.FollowingCountStateAction
import app.department.follow.ColleaguesListState

class TallaDexReducer(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ColleaguesListState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is TallaDexAction -> {
                // The transition rule lives in ColleaguesListState.Reducer, which sees both the
                // current state and the loader's payload.
                setState(ColleaguesListState.Reducer.reduce(state.value, action.payload))
            }

            is FollowingCountStateAction -> {
                // An in-place update needs a loaded list; in any other state the only outcome is
                // Retry.
                when (val currentState = state.value) {
                    is ColleaguesListState.ListState -> {
                        val payload = action.payload
                        // The row is patched only if the user is on the loaded page. Page and
                        // paging state are copied unchanged, so only that item differs.
                        if (currentState.viewProperty.items.containsKey(payload.userId)) {
                            val updateItem = currentState.viewProperty.updateItem(payload)
                            setState(
                                ColleaguesListState.ListState(
                                    currentPage = currentState.currentPage,
                                    viewProperty = updateItem,
                                    pagingState = currentState.pagingState,
                                )
                            )
                        } else {
                            // A change for a user who is not on this page cannot be applied
                            // locally, so the list is marked to be reloaded.
                            setState(ColleaguesListState.Retry)
                        }
                    }

                    else -> {
                        setState(ColleaguesListState.Retry)
                    }
                }
            }

            is FollowingCountAction -> {
                // This action is not applied to a single row, so the list is always marked for
                // reload.
                setState(ColleaguesListState.Retry)
            }

            is ErrorAction -> {
                val payload = action.payload
                val from = payload.from
                // Errors raised by other action creators are ignored here, and the current state
                // stays as it is.
                if (from !is TallaDexLoader) {
                    return
                }
                when (payload) {
                    is ApiErrorPayload.BadRequestError -> {
                        // Only the first error entry is inspected; a null or empty list gives a
                        // null code, which falls into the reporting branch.
                        val error = payload.error.error?.firstOrNull()
                        // These two codes become Failed without a report. Every other bad request
                        // is reported first and then also becomes Failed.
                        if (error?.code == ErrorCode.INVALID_NUMBER
                            || error?.code == ErrorCode.TOO_LONG_LENGTH
                        ) {
                            setState(
                                ColleaguesListState.Reducer.reduce(
                                    state.value,
                                    ColleaguesListState.Failed
                                )
                            )
                        } else {
                            UnexpectedApiErrorException(payload).also {
                                // runCatching keeps a failure while recording the exception from
                                // escaping onAction, so the state update below still runs.
                                runCatching {
                                    Firebase.crashlytics.recordException(it)
                                    it.toString()
                                }
                            }
                            setState(
                                ColleaguesListState.Reducer.reduce(
                                    state.value,
                                    ColleaguesListState.Failed
                                )
                            )
                        }
                    }

                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.NotFoundError -> {
                        setState(
                            ColleaguesListState.Reducer.reduce(
                                state.value,
                                ColleaguesListState.Failed
                            )
                        )
                    }

                    is ApiErrorPayload.NetworkError -> {
                        // Only a connection failure maps to Error, which keeps it distinct from
                        // the server responses that map to Failed.
                        setState(
                            ColleaguesListState.Reducer.reduce(
                                state.value,
                                ColleaguesListState.Error
                            )
                        )
                    }

                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.UnknownError -> {
                        // These statuses are reported to Crashlytics before the state becomes
                        // Failed, unlike the group above.
                        UnexpectedApiErrorException(payload).also {
                            runCatching {
                                Firebase.crashlytics.recordException(it)
                                it.toString()
                            }
                        }
                        setState(
                            ColleaguesListState.Reducer.reduce(
                                state.value,
                                ColleaguesListState.Failed
                            )
                        )
                    }
                }
            }
        }
    }
}
