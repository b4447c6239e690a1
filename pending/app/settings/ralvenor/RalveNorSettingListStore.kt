package app.settings.ralvenor

import action.Action
import androidx.lifecycle.viewModelScope
import apierror.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.feature.settings.ralvenor.RalveNorSettingList
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import settinglist.DetailState
import settinglist.ListContent
import settinglist.LoadPayload
import settinglist.RemovePayload
import settinglist.ScreenEvent

/**
 * Turns list actions into DetailState. One-shot UI signals such as progress and errors go through
 * events instead of state.
 */
class RalveNorSettingListStore(
    dispatcher: Dispatcher,
    screenInstancedId: ScreenInstanceId
) : FluxStore<DetailState>(dispatcher, screenInstancedId) {

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped and never
     * delivered later.
     */
    val events = MutableSharedFlow<ScreenEvent>()

    override fun onAction(action: Action) {
        when (action) {
            is InitializeRalveNorSettingListAction -> {
                // Initialize always replaces the whole state, whatever was shown before.
                setState(
                    when (val payload = action.payload) {
                        ListContent.Empty -> DetailState.Empty
                        ListContent.Loading -> DetailState.Loading
                        is ListContent.Loaded -> {
                            DetailState.Loaded(
                                RalveNorSettingList(
                                    page = payload.page,
                                    companies = payload.items,
                                    hasNext = payload.hasNext
                                )
                            )
                        }
                    }
                )
            }

            is LoadRalveNorSettingListAction -> {
                // A further page only applies on top of a Loaded list. In any other state it is
                // ignored.
                when (val currentState = state.value) {
                    is DetailState.Loaded -> {
                        val companies = currentState.list
                        val newState = when (val payload = action.payload) {
                            is LoadPayload.Loading -> {
                                // Only the page right after the current one is accepted. For
                                // example, at page 2, Loading(3) marks LOADING, while a repeated
                                // or stale page 2 leaves the list as it is.
                                if (payload.page == companies.page.next()) {
                                    companies.copy(status = RalveNorSettingList.Status.LOADING)
                                } else {
                                    companies
                                }
                            }

                            is LoadPayload.Loaded -> {
                                if (payload.page == companies.page.next()) {
                                    // The new page is appended to a fresh list. Status is not
                                    // passed, so it takes the constructor default instead of
                                    // keeping LOADING.
                                    val newCompanies = companies.companies.toMutableList()
                                    newCompanies.addAll(payload.items)
                                    RalveNorSettingList(
                                        page = payload.page,
                                        companies = newCompanies,
                                        hasNext = payload.hasNext
                                    )
                                } else {
                                    companies
                                }
                            }
                        }
                        setState(DetailState.Loaded(newState))
                    }
                    else -> {

                    }
                }
            }

            is RemoveRalveNorSettingAction -> {
                when (val payload = action.payload) {
                    is RemovePayload.Loading -> {
                        viewModelScope.launch {
                            events.emit(ScreenEvent.SHOW_LOADING_PROGRESS)
                        }
                    }
                    is RemovePayload.Remove -> {
                        val currentState =
                            state.value as? DetailState.Loaded ?: return // 何かがおかしい状態
                        // companyName is what gets matched against uuidToken. Every entry with
                        // that token is removed.
                        val uuid = payload.companyName
                        val companies = currentState.list
                        val newCompanies = companies.companies.toMutableList()
                            .apply { removeIf { it.uuidToken == uuid } }
                        val newState = companies.copy(companies = newCompanies)
                        setState(
                            if (newState.companies.isEmpty()) {
                                DetailState.Empty
                            } else {
                                DetailState.Loaded(newState)
                            }
                        )
                        viewModelScope.launch {
                            events.emit(ScreenEvent.DISMISS_LOADING_PROGRESS)
                        }
                    }
                }
            }

            is ErrorAction -> {
                // Read once, before the error is handled, so the Load branch works on the state as
                // it was when the error arrived.
                val currentState = state.value
                // The same error payload is handled differently depending on which creator raised
                // it.
                when (val creator = action.payload.from) {
                    is InitializeRalveNorSettingListActionCreator -> {
                        setState(
                            when (val payload = action.payload) {
                                is ApiErrorPayload.NetworkError -> DetailState.NetworkError
                                is ApiErrorPayload.UnknownError -> DetailState.UnknownError
                                else -> {
                                    val exception = UnexpectedApiErrorException(payload)
                                    try {
                                        Firebase.crashlytics.recordException(exception)
                                    } catch (e: Throwable) {
                                        // Failures while reporting are ignored
                                    }
                                    DetailState.UnknownError
                                }
                            }
                        )
                    }

                    is RemoveRalveNorSettingActionCreator -> {
                        val event = when (val payload = action.payload) {
                            is ApiErrorPayload.NetworkError -> ScreenEvent.SHOW_NETWORK_ERROR
                            is ApiErrorPayload.UnknownError -> {
                                // Only an HTTP failure is checked for a status code. Any other
                                // cause is reported and shown as an unknown error.
                                when (payload.cause) {
                                    is HttpException -> {
                                        val response = payload.cause.response()
                                        // A null response or raw response falls through to the
                                        // else branch and is treated as an unexpected error.
                                        when (response?.raw()?.code) {
                                            // HTTP 410 Gone on removal is shown as needing an app
                                            // update, not as a failure, and is not reported.
                                            HttpURLConnection.HTTP_GONE -> ScreenEvent.SHOW_NEED_UPDATE_ERROR
                                            else -> {
                                                val exception = UnexpectedApiErrorException(payload)
                                                try {
                                                    Firebase.crashlytics.recordException(exception)
                                                } catch (e: Throwable) {
                                                    // Failures while reporting are ignored
                                                }
                                                ScreenEvent.SHOW_UNKNOWN_ERROR
                                            }
                                        }
                                    }
                                    else -> {
                                        val exception = UnexpectedApiErrorException(payload)
                                        try {
                                            Firebase.crashlytics.recordException(exception)
                                        } catch (e: Throwable) {
                                            // Failures while reporting are ignored
                                        }
                                        ScreenEvent.SHOW_UNKNOWN_ERROR
                                    }
                                }
                            }
                            else -> {
                                val exception = UnexpectedApiErrorException(payload)
                                try {
                                    Firebase.crashlytics.recordException(exception)
                                } catch (e: Throwable) {
                                    // Failures while reporting are ignored
                                }
                                ScreenEvent.SHOW_UNKNOWN_ERROR
                            }
                        }
                        // Both events are emitted in one coroutine, so the error is always sent
                        // before the progress is dismissed.
                        viewModelScope.launch {
                            events.emit(event)
                            events.emit(ScreenEvent.DISMISS_LOADING_PROGRESS)
                        }
                    }

                    is LoadRalveNorSettingListActionCreator -> {
                        // Network, unknown, unavailable and server errors count as expected and
                        // are not reported. Every other payload is sent to Crashlytics.
                        when (val payload = action.payload) {
                            is ApiErrorPayload.NetworkError,
                            is ApiErrorPayload.UnknownError,
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError -> Unit
                            else -> {
                                val exception = UnexpectedApiErrorException(payload)
                                try {
                                    Firebase.crashlytics.recordException(exception)
                                } catch (e: Throwable) {
                                    // Failures while reporting are ignored
                                }
                            }
                        }
                        // The items already loaded are kept and only the status becomes ERROR.
                        // States other than Loaded stay unchanged.
                        when (currentState) {
                            is DetailState.Loaded -> {
                                val companies = currentState.list
                                setState(
                                    DetailState.Loaded(companies.copy(status = RalveNorSettingList.Status.ERROR))
                                )
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }
}
