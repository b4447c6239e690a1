/*
 * Turns call-history actions into one ScreenState and a stream of phone-number events.
 * Initial-load results replace the whole screen. Page loads and resets only change an already
 * shown list, and leave other screens as they are. Target-id and settings actions leave state
 * alone and emit a TelNumber on the shared flow. Pages merge only when their paging param equals
 * the list's current one, so the list grows one expected page at a time.
 */
package app.callhistory.flux

import androidx.lifecycle.viewModelScope
import app.calllog.model.CallHistory
import app.calllog.model.CallHistoryState
import app.calllog.model.CallHistoryState.LoadStatus
import app.calllog.model.HistoryLoadState
import app.calllog.model.PageState
import app.calllog.model.ScreenState
import app.calllog.model.TelNumber
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import settings.prefix.ObvaTixResult

/**
 * リクエスト結果を保持するストア
 */
class CallHistoryStore(
    dispatcher: Dispatcher,
    screenInstancedId: ScreenInstanceId,
) : FluxStore<ScreenState>(dispatcher, screenInstancedId) {
    /**
     * The flow has no replay and no buffer. emit waits for active collectors, and a value sent
     * while nothing collects is dropped.
     */
    private val mutableEvents: MutableSharedFlow<TelNumber> = MutableSharedFlow()
    val events = mutableEvents

    /**
     * with(action) lets each branch read that action's own members, such as payload, targetId or
     * settingsResult, directly.
     */
    override fun onAction(action: Action) = with(action) {
        when (this) {
            is CallHistoryResultAction -> {
                val mayNotChangedState = when (val payload = payload) {
                    is HistoryLoadState.IdleState -> ScreenState.EmptyState
                    is HistoryLoadState.FinishedState -> ScreenState.ErrorState
                    is HistoryLoadState.LoadedState -> {
                        // An empty first page shows InitialState, not a list. Because the paging
                        // and reset branches below act only on ShowListState, they do nothing
                        // until a non-empty load arrives.
                        if (payload.histories.isEmpty()) {
                            ScreenState.InitialState
                        } else {
                            ScreenState.ShowListState(
                                list = CallHistoryState(
                                    histories = payload.histories,
                                    status = LoadStatus.READY_TO_LOAD_NEXT_PAGE_BY_SCROLL,
                                    pagingParam = payload.nextPage,
                                    hasNext = payload.hasNext
                                )
                            )
                        }
                    }
                }
                setState(mayNotChangedState)
            }

            is CallHistoryLoadAction -> {
                when (val currentScreenState = state.value) {
                    is ScreenState.ShowListState -> {
                        var currentList = currentScreenState.list

                        val pageState = payload

                        // Only the page the list is waiting for is applied. If the list waits on
                        // param P, a LoadingState for P only sets status to LOADING. A LoadedState
                        // for P appends its rows after the old ones and moves pagingParam to that
                        // page's nextPage. A late or repeated result for P no longer matches, and
                        // the list is set again unchanged.
                        if (pageState.pagingParam == currentList.pagingParam) {
                            currentList = when (pageState) {
                                is PageState.LoadingState -> {
                                    currentList.copy(status = LoadStatus.LOADING)
                                }

                                is PageState.LoadedState -> {
                                    // status follows the new page's nextPage.hasNext, while
                                    // hasNext is copied from the list, so a false set by a reset
                                    // survives later pages.
                                    CallHistoryState(
                                        histories = ArrayList<CallHistory>().apply {
                                            addAll(currentList.histories)
                                            addAll(pageState.histories)
                                        },
                                        status = if (pageState.nextPage.hasNext) LoadStatus.READY_TO_LOAD_NEXT_PAGE_BY_SCROLL
                                        else LoadStatus.LAST_PAGE_IS_LOADED,
                                        pagingParam = pageState.nextPage,
                                        hasNext = currentList.hasNext
                                    )
                                }
                            }
                        }
                        setState(
                            ScreenState.ShowListState(
                                list = currentList
                            )
                        )
                    }

                    else -> currentScreenState?.let {
                        setState(
                            currentScreenState
                        )
                    }
                }
            }

            is CallHistoryResetAction -> {
                // Only a shown list is affected: hasNext becomes false while rows, status and
                // paging param are kept. Every other screen ignores the reset.
                when (val currentScreenState = state.value) {
                    is ScreenState.ShowListState -> {
                        val currentList = currentScreenState.list

                        setState(
                            ScreenState.ShowListState(
                                list = CallHistoryState(
                                    histories = currentList.histories,
                                    status = currentList.status,
                                    pagingParam = currentList.pagingParam,
                                    hasNext = false
                                )
                            )
                        )
                    }

                    else -> {}
                }
            }

            is CallHistoryTargetIdAction -> {
                // The target id is emitted as a valid number without any prefix lookup.
                viewModelScope.launch {
                    mutableEvents.emit(
                        TelNumber.ValidTelNumber(targetId)
                    )
                }

            }

            is SettingsChangedAction -> {
                // ShouldUsePrefix emits the combined prefixed number as valid. NoPrefix emits the
                // plain number as valid. ShouldConfirmUsePrefixBeforeCall emits the raw number
                // marked invalid.
                viewModelScope.launch {
                    mutableEvents.emit(
                        when (val settingsResult = settingsResult) {
                            is ObvaTixResult.ShouldUsePrefix -> TelNumber.ValidTelNumber(
                                settingsResult.prefixedTelNo.combined.value
                            )
                            is ObvaTixResult.ShouldConfirmUsePrefixBeforeCall -> TelNumber.InvalidTelNumber(
                                settingsResult.prefixedTelNo.rawTelNo.value
                            )
                            is ObvaTixResult.NoPrefix -> TelNumber.ValidTelNumber(
                                settingsResult.telNo.value
                            )
                        }
                    )
                }
            }
        }
    }
}
