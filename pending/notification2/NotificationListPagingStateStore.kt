package notification2

import action.Action
import androidx.lifecycle.viewModelScope
import app.navigation2.PageNumber
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.NotificationSetting
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import notificationsetting.ItemState
import paging.ErrorViewModel
import paging.isValid
import pagingsupport.PagingStateWrapper
import store.BaseViewModel
import store.Dispatcher
import store.ScreenInstanceId

/**
 * Store for notification list paging. It starts at page 1 in the Initial state and derives an
 * ItemState from the page state and the loaded setting.
 */
internal class NotificationListPagingStateStore(
    dispatcher: Dispatcher,
    screenInstancedId: ScreenInstanceId
) : BaseViewModel<ErrorViewModel<NotificationPage>, NotificationPageState>(
    dispatcher, screenInstancedId, ErrorViewModel.Initial(PageNumber(1))
) {

    val pagingState = MutableStateFlow<ItemState>(ItemState.Idle)

    private val settingState = MutableStateFlow<NotificationSetting?>(null)

    /**
     * Branch order matters. An invalid page number yields ErrorState even before the setting has
     * loaded, and until a setting arrives every other page state maps to Idle.
     */
    private val combinedState = state.combine(settingState) { pageModel, setting ->
        when {
            !pageModel.pageNumber.isValid() -> ItemState.ErrorState
            setting == null -> ItemState.Idle
            pageModel is ErrorViewModel.Idle -> ItemState.Idle
            pageModel is ErrorViewModel.Initial -> ItemState.Idle
            pageModel is ErrorViewModel.Loaded -> {
                val items = pageModel.list?.items
                // A null or empty item list gives RetryState; only a non-empty list gives
                // ErrorState.
                if (items != null && items.isNotEmpty()) ItemState.ErrorState else ItemState.RetryState
            }
            pageModel is ErrorViewModel.Failure -> ItemState.Loading
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Copies every combined emission into pagingState for as long as viewModelScope is active.
     */
    init {
        viewModelScope.launch {
            combinedState.collect {
                pagingState.value = it
            }
        }
    }

    /**
     * Actions not matched below leave this store unchanged.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is NotificationPageProvider -> reducePayload(action)

            is NotificationListLoadedAction -> settingState.value = action.payload.notificationSetting

            is ErrorAction -> {
                val payload: ApiErrorPayload = action.payload
                when (payload.from) {
                    is NotificationListPagingActionCreator -> {
                        // Read first because an invalid page number turns either error kind into
                        // NoItems instead of a failure state.
                        val pageNumber = state.value.pageNumber
                        if (payload is ApiErrorPayload.NetworkError) {
                            if (pageNumber.isValid()) {
                                // pagingState is set directly here; the collector replaces it the
                                // next time state or setting emits.
                                pagingState.value = ItemState.Loading
                                updateErrorViewModel(
                                    ErrorViewModel.Failure.NetworkFailure(pageNumber, payload)
                                )
                            } else {
                                updateState(NotificationPageState.NoItems)
                            }
                        } else {
                            if (pageNumber.isValid()) {
                                pagingState.value = ItemState.EmptyState
                                updateErrorViewModel(
                                    ErrorViewModel.Failure.ApiFailure(pageNumber, payload)
                                )
                            } else {
                                updateState(NotificationPageState.NoItems)
                            }
                        }
                    }

                    is NotificationSettingFetchActionCreator -> {
                        // Errors from fetching the setting change only pagingState and leave the
                        // page state as it is.
                        when (payload) {
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.NetworkError -> {
                                // Service-unavailable, server and network errors map to Loading.
                                // Every other kind is recorded to Crashlytics and maps to
                                // EmptyState.
                                pagingState.value = ItemState.Loading
                            }

                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.NotFoundError,
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.UnknownError -> {
                                val exception = UnexpectedApiErrorException(payload)
                                // Failures while reporting are ignored.
                                try {
                                    Firebase.crashlytics.recordException(exception)
                                    exception.toString()
                                } catch (ignored: Throwable) {
                                }
                                pagingState.value = ItemState.EmptyState
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A requested page puts the list into Initial for that page; a loaded page becomes Loaded with
     * the page to ask for next (none after the last page) and is handed to the request that asked
     * for it.
     */
    private fun reducePayload(action: NotificationPageProvider) {
        when (val payload = action.payload) {
            is pagingstate.ErrorViewModel.Requested -> setState(ErrorViewModel.Initial(payload.pageNumber))
            is pagingstate.ErrorViewModel.NextPageLoaded -> {
                val page = payload.list as NotificationPage
                setState(ErrorViewModel.Loaded(if (page.hasNext) payload.pageNumber.next else null, page))
                PagingStateWrapper(payload.request, 0, page).invoke()
            }
        }
    }

    private fun updateErrorViewModel(state: ErrorViewModel<NotificationPage>) = setState(state)

    private fun updateState(event: NotificationPageState) = emitEvent(event)
}
