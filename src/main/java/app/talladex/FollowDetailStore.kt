/*
 * Keeps the search screen state for one screen instance. Search state changes go through
 * SearchScreenState.StateReducer. A single follow result patches the visible result list in place,
 * while a FollowingCountAction replaces a shown list with a reload request for the same query. API
 * errors from the search creator are mapped to error states that carry the last known query.
 */
package app.talladex

import apierror.ErrorAction
import app.department.follow.SearchState2 as SearchScreenState
import app.department.follow.SearchState
import app.followcount.FollowingCountAction
import app.followcount.FollowingCountStateAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class FollowDetailStore @AssistedInject constructor(
    @Assisted dispatcher: Dispatcher,
    @Assisted screenInstanceId: ScreenInstanceId
) : FluxStore<SearchScreenState>(dispatcher, screenInstanceId) {

    // Query of the latest search, used when building error states
    private var pendingId: String? = null

    override fun handleAction(action: Action) {
        when (action) {
            is StateChangeAction -> {
                (action.payload as? SearchState.HasQuery)?.let { pendingId = it.query }
                // Only HasQuery states update pendingId, so other states keep the last query.
                // Error states built later use it, and before a first query they carry an empty query.
                setValue(SearchScreenState.StateReducer.reduce(liveData.value, action.payload))
            }
            is FollowingCountStateAction -> {
                // A follow result only patches a result list that is currently shown; in any other
                // state it is dropped.
                val currentState = liveData.value
                val result = action.payload

                // For example, when a colleague in the shown list is followed, only that item is
                // updated, and the query and the other items stay as they were.
                if (currentState is SearchScreenState.ShowSearchResultList) {
                    setValue(currentState.copy(
                        colleaguesViewProperty = currentState.colleaguesViewProperty.updateItem(result)
                    ))
                }
            }
            is FollowingCountAction -> {
                val currentState = liveData.value
                // A shown result list becomes NeedReload for the same query; loading or error
                // states are left as they are.
                if (currentState is SearchScreenState.ShowSearchResultList) {
                    setValue(SearchScreenState.NeedReload(currentState.query))
                }
            }

            is ErrorAction -> {
                // Only the search action creator's errors apply to this screen. Errors from every other
                // creator are ignored here.
                if (action.payload.from !is SearchDepartmentColleagueActionCreator) return

                val currentState = liveData.value

                // Network, bad request, not found, unavailable and server errors give
                // ApiAndNetworkError. Forbidden gives UnknownError without logging. The remaining
                // kinds are recorded to Crashlytics before giving UnknownError.
                when (action.payload) {
                    is ApiErrorPayload.NetworkError,
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError -> {
                        setValue(
                            SearchScreenState.StateReducer.reduce(
                                currentState,
                                SearchState.ApiAndNetworkError(pendingId.orEmpty())
                            )
                        )
                    }
                    is ApiErrorPayload.ForbiddenError -> {
                        setValue(
                            SearchScreenState.StateReducer.reduce(
                                currentState,
                                SearchState.UnknownError(pendingId.orEmpty())
                            )
                        )
                    }
                    is ApiErrorPayload.UnknownError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnauthorizedError -> {
                        val exception = UnexpectedApiErrorException(action.payload)
                        // Anything thrown while recording is swallowed, so the error state below
                        // is still set.
                        try {
                            Firebase.crashlytics.recordException(exception)
                            exception.toString()
                        } catch (ignored: Throwable) {
                        }

                        setValue(
                            SearchScreenState.StateReducer.reduce(
                                currentState,
                                SearchState.UnknownError(pendingId.orEmpty())
                            )
                        )
                    }
                }
            }
        }
    }
}
