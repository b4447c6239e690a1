/*
 * Keeps the state of a tab that shows a colleague contact list and a company contact list, and
 * turns the actions it recognises into a new immutable FollowingTabState. dispatch reads
 * stateFlow, builds a replacement through copy calls and reducer helpers, then writes it back and
 * pushes viewStateMapper.map of it into viewStateFlow, which viewState and sharedViewState expose.
 * Actions that need work outside the store are forwarded as InternalAction values on
 * actionChannel, exposed as effects and actionFlow, and return before anything is published. One
 * refresh value is shared by both lists and is recomputed from whichever target is current.
 */
package app.following.flux

import app.contacts.following.ContactFilterMode
import app.contacts.following.FollowingTabState
import app.contacts.following.FollowingTabStateMapper
import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewPropertyMapper
import app.contacts.presentation.ViewState
import app.flux.Action
import app.flux.ActionDispatcher
import app.flux.Store
import app.following.action.InternalAction
import app.support.FlowWrapper
import contactfilter.FollowingContactFilter
import followingnavigation.NavigationEvent
import app.support.StateFlowWrapper
import app.support.asSharedState
import app.support.asWrappedFlow
import app.util.toCFlow
import contact.filter.ContactMethod
import contacts.ContactsAction
import contacts.ContactsEvent
import contactitem.ContactItemDismissed
import contactitem.ContactItemReacted
import contactitem.ContactItemUnreacted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import paging.state.PageState
import paging.state.PagingItemState
import paging.state.isLoadingPage
import paging.state.isWaitingFor

/**
 * Store typed with FollowingTabViewProperty as its view state and InternalAction as its effect
 * type. reducer supplies every list, paging and refresh conversion used by dispatch, and
 * viewStateMapper turns each resulting domain state into the view property that is published.
 */
class FollowingTabStore(
    dispatcher: ActionDispatcher,
    val reducer: FollowingTabStateMapper,
    val viewStateMapper: FollowingTabViewPropertyMapper,
) : Store<FollowingTabViewProperty, InternalAction>(dispatcher) {
    companion object {
        /**
         * Starting point for both flows: colleague target selected, both lists Loading, filter
         * sheet NonEditing and refresh Disable. refresh keeps that value until a PageLoaded, a tab
         * switch or a next-page result derives a new one from a list.
         */
        private val DEFAULT_STATE = FollowingTabState(
            currentTarget = FollowingTabState.ContactTarget.Colleague,
            colleagueContactList = FollowingTabState.ListLoadState.Loading,
            companyContactList = FollowingTabState.CompanyLoadState.Loading,
            bottomSheetState = ContactFilterMode.NonEditing,
            refresh = FollowingTabState.RefreshState.Disable
        )
    }

    //region states
    val viewStateFlow = MutableStateFlow<FollowingTabViewProperty>(
        viewStateMapper.map(
            DEFAULT_STATE
        )
    )

    /**
     * sharedViewState and viewState both wrap viewStateFlow, which is seeded with the mapped
     * DEFAULT_STATE, so a collector has a value to render before the first dispatch.
     */
    val sharedViewState: StateFlowWrapper<FollowingTabViewProperty> = viewStateFlow.asSharedState()

    /**
     * Created with no replay and no extra buffer, so an emit suspends until current subscribers
     * take the value and nothing is kept for collectors that subscribe later; dispatch therefore
     * emits only from coroutines in scope so the caller is not blocked.
     */
    val actionChannel = MutableSharedFlow<InternalAction>()
    val actionFlow: FlowWrapper<InternalAction> = actionChannel.asWrappedFlow()
    /**
     * effects and actionFlow both read actionChannel, so each InternalAction emitted by dispatch
     * reaches collectors of either stream.
     */
    override val effects = actionChannel.toCFlow()

    /**
     * Domain state read at the start of every dispatch and replaced at its end; viewStateFlow is
     * only ever written from a mapping of this value, in the same place and right after it.
     */
    val stateFlow = MutableStateFlow(DEFAULT_STATE)

    /** The filter applied to each target's list, sent by the KMP tab's loaders with every request. */
    val appliedFilters = mutableMapOf<FollowingTabState.ContactTarget, FollowingContactFilter>()

    /** Screens the KMP following tab's fragment is asked to open (it collects them while started). */
    val sideEffect = MutableSharedFlow<NavigationEvent>()
    /**
     * Store's view-state stream, built from the same viewStateFlow as sharedViewState through
     * toCFlow.
     */
    override val viewState = viewStateFlow.toCFlow()
    //endregion

    override fun dispatch(action: Action) {
        // Working copy: each branch that handles its action replaces tempState with a modified
        // copy, while branches that ignore their input leave it as read, so the publish at the end
        // writes back an equal state.
        var tempState = stateFlow.value
        // Branches ending in return (the forwarders, RecoverBottomSheet outside Editing and
        // unrecognised actions) skip the publish at the end; every other branch falls through to
        // it, even when tempState was not changed.
        when (action) {
            is TargetSelectedAction -> {
                // Only an Enable refresh can block the switch, because a Disable value fails the
                // cast and gives null. Example: Enable(true) makes isRefreshing true, so the
                // selection is ignored; Enable(false) or Disable lets it through.
                val companyRefreshState = tempState.refresh as? FollowingTabState.RefreshState.Enable

                // switching tabs is blocked only while a refresh is running
                if (companyRefreshState == null || companyRefreshState.isRefreshing.not()) {
                    // refresh is a single value for the whole tab, so switching re-derives it from
                    // the list of the newly selected target. Selecting the target that is already
                    // current still recomputes it.
                    tempState = when (action.selected) {
                        TargetSelectedAction.TargetSelection.Colleague    -> {
                            tempState.copy(
                                currentTarget = FollowingTabState.ContactTarget.Colleague,
                                refresh = reducer.toRefreshStateFromList(tempState.colleagueContactList),
                            )
                        }
                        TargetSelectedAction.TargetSelection.Company -> {
                            tempState.copy(
                                currentTarget = FollowingTabState.ContactTarget.Company,
                                refresh = reducer.toRefreshStateFromCompany(tempState.companyContactList),
                            )
                        }
                    }
                } else {
                    // do nothing
                }
            }

            is ColleagueContactListAction -> {
                when (action) {
                    // Drops the colleague list back to Loading. refresh becomes Disable only when
                    // the colleague tab is shown; with the company tab current, refresh describes
                    // the company list and is kept.
                    ColleagueContactListAction.Reload -> {
                        tempState = tempState.copy(
                            colleagueContactList = FollowingTabState.ListLoadState.Loading,
                            refresh = when (tempState.currentTarget) {
                                is FollowingTabState.ContactTarget.Colleague -> {
                                    FollowingTabState.RefreshState.Disable
                                }
                                else -> {
                                    tempState.refresh
                                }
                            }
                        )
                    }

                    is ColleagueContactListAction.PageLoaded -> {
                        // PageLoaded replaces the whole colleague list with a first page,
                        // discarding earlier pages and history; toPagingStateFromTarget yields
                        // both the starting paging state and the history that later pages are
                        // appended to.
                        val (page, history) = reducer.toPagingStateFromTarget(action.response)

                        // The content is built from the same response, passing along the action's
                        // isFilterApplied flag, so paging state, history and content all come from
                        // one response.
                        val list = FollowingTabState.ListLoadState.LoadCompleted(
                            pagingState = page,
                            pagingHistory = history,
                            viewProperty = reducer.contactsState.toState(
                                response = action.response,
                                isFiltered = action.isFilterApplied
                            )
                        )
                        // refresh is recomputed from the new list only when the colleague tab is
                        // current; otherwise it keeps describing the company list.
                        tempState = tempState.copy(
                            colleagueContactList = list,
                            refresh = when (tempState.currentTarget) {
                                is FollowingTabState.ContactTarget.Colleague -> {
                                    reducer.toRefreshStateFromList(list)
                                }
                                else -> {
                                    tempState.refresh
                                }
                            }
                        )
                    }

                    is ColleagueContactListAction.LoadNextPage -> {
                        // A next-page request is accepted only when the list is LoadCompleted, its
                        // pagingState passes isWaitingFor for the requested number and its content
                        // is ColleagueContactListShown. Any other case leaves tempState untouched
                        // and the unchanged state is republished.
                        val nextPageNumber = action.pageNumber
                        when (val list = tempState.colleagueContactList) {
                            is FollowingTabState.ListLoadState.LoadCompleted -> {
                                if (list.pagingState.isWaitingFor(nextPageNumber)) {
                                    // Content is matched separately because only
                                    // ColleagueContactListShown is copied with a new pagingItem
                                    // here; any other content ignores the request.
                                    when (val content = list.viewProperty) {
                                        is FollowingTabViewProperty.ContentState.ColleagueContactListShown -> {
                                            // Records the requested number as NextPageLoading and
                                            // switches pagingItem to LOADING, keeping
                                            // pagingHistory and the items already shown, so the
                                            // later NextPageLoaded for the same number can pass
                                            // isLoadingPage.
                                            val newList = list.copy(
                                                pagingState = PageState.NextPageLoading(
                                                    nextPageNumber
                                                ),
                                                viewProperty = content.copy(
                                                    pagingItem = PagingItemState.LOADING
                                                )
                                            )
                                            // refresh is set to Disable only when the colleague
                                            // tab is current, like the Reload and PageLoaded
                                            // branches.
                                            tempState = tempState.copy(
                                                colleagueContactList = newList,
                                                refresh = when (tempState.currentTarget) {
                                                    is FollowingTabState.ContactTarget.Colleague -> {
                                                        FollowingTabState.RefreshState.Disable
                                                    }
                                                    else -> {
                                                        tempState.refresh
                                                    }
                                                }
                                            )
                                        }
                                        else -> {
                                            // do nothing
                                        }
                                    }
                                } else {
                                    // do nothing
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }

                    is ColleagueContactListAction.NextPageLoaded -> {
                        // A page result is merged only while pagingState passes isLoadingPage for
                        // the same number, so a result whose number does not match the page
                        // recorded as loading is ignored.
                        val nextPageNumber = action.pageNumber
                        val nextTarget = action.response
                        when (val list = tempState.colleagueContactList) {
                            is FollowingTabState.ListLoadState.LoadCompleted -> {
                                if (list.pagingState.isLoadingPage(nextPageNumber)) {
                                    when (val content = list.viewProperty) {
                                        is FollowingTabViewProperty.ContentState.ColleagueContactListShown -> {
                                            // currentTarget and refresh are captured once, so both
                                            // the success and the failure branch below choose
                                            // refresh from the state as it was before this page.
                                            val isColleague =
                                                tempState.currentTarget is FollowingTabState.ContactTarget.Colleague
                                            val previousRefresh = tempState.refresh
                                            when (nextTarget) {
                                                is ContactsEvent.PageLoaded -> {
                                                    // There is the next target
                                                    val newPage = nextTarget.page

                                                    // hasNext decides whether another LoadNextPage can
                                                    // be accepted (WaitForNextLoad with the number from
                                                    // next) or whether paging stops at
                                                    // ReachedToLastPage.
                                                    val newPageState = when (newPage.hasNext) {
                                                        true -> PageState.WaitForNextLoad(
                                                            nextPageNumber.next
                                                        )
                                                        false -> PageState.ReachedToLastPage
                                                    }

                                                    // History grows by appending this page after the
                                                    // earlier ones in arrival order. Example: history
                                                    // [p1, p2] plus a third page p3 gives [p1, p2, p3];
                                                    // nothing is removed or deduplicated.
                                                    val newPaginationHistory = buildList<ContactsEvent.PageLoaded> {
                                                        this += list.pagingHistory
                                                        this += nextTarget
                                                    }

                                                    // applyResponse receives the history from before this
                                                    // page is added, so in the example above it gets
                                                    // [page1] together with page2's contact list.
                                                    val newItems = reducer.contactsState.applyResponse(
                                                        currentViewProperty = content,
                                                        history = list.pagingHistory,
                                                        response = newPage
                                                    )

                                                    // pagingState, pagingHistory and viewProperty are
                                                    // replaced in one copy so they stay consistent for
                                                    // the next isWaitingFor check.
                                                    val newList = list.copy(
                                                        pagingState = newPageState,
                                                        pagingHistory = newPaginationHistory,
                                                        viewProperty = newItems
                                                    )

                                                    // On the colleague tab refresh is derived from the
                                                    // merged list; on the company tab the captured
                                                    // refresh is put back unchanged.
                                                    tempState = tempState.copy(
                                                        colleagueContactList = newList,
                                                        refresh = when (isColleague) {
                                                            true -> reducer.toRefreshStateFromList(
                                                                newList
                                                            )
                                                            false -> previousRefresh
                                                        }
                                                    )
                                                }
                                                // Every failure kind listed is handled alike: the
                                                // items and history already shown are kept,
                                                // pagingState records NextPageLoadFailed for the
                                                // requested number and pagingItem switches to ERROR.
                                                ContactsEvent.NetworkError,
                                                ContactsEvent.Timeout,
                                                ContactsEvent.Unauthorized,
                                                ContactsEvent.ServerError,
                                                ContactsEvent.Cancelled,
                                                ContactsEvent.Offline,
                                                ContactsEvent.Unknown -> {
                                                    // The next page failed to load -> set error state
                                                    val newList = list.copy(
                                                        pagingState = PageState.NextPageLoadFailed(
                                                            nextPageNumber
                                                        ),
                                                        viewProperty = content.copy(
                                                            pagingItem = PagingItemState.ERROR
                                                        ),
                                                    )

                                                    // On the colleague tab refresh becomes Enable(false)
                                                    // directly instead of being derived, replacing the
                                                    // Disable set by LoadNextPage without marking a
                                                    // refresh as running.
                                                    tempState = tempState.copy(
                                                        colleagueContactList = newList,
                                                        refresh = when (isColleague) {
                                                            true -> FollowingTabState.RefreshState.Enable(
                                                                false
                                                            )
                                                            false -> previousRefresh
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            // do nothing
                                        }
                                    }
                                } else {
                                    // do nothing
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }

                    is ColleagueContactListAction.Reset -> {
                        // Reset passes the whole current state to reducer.createInitialState and
                        // takes its result as the new state; what is kept or cleared is decided by
                        // that call, and the company Reset makes the same call.
                        tempState = reducer.createInitialState(tempState)
                    }
                }
            }

            is CompanyContactListAction -> {
                when (action) {
                    CompanyContactListAction.Reload -> {
                        // remove current list -> set as Loading
                        tempState = tempState.copy(
                            companyContactList = FollowingTabState.CompanyLoadState.Loading,
                            refresh = when (tempState.currentTarget) {
                                is FollowingTabState.ContactTarget.Company -> {
                                    // Mirror of the colleague Reload: refresh becomes Disable only
                                    // while the company tab is current, and the colleague tab's
                                    // refresh is left alone.
                                    FollowingTabState.RefreshState.Disable
                                }
                                else -> {
                                    tempState.refresh
                                }
                            }
                        )
                    }
                    is CompanyContactListAction.PageLoaded -> {
                        // Company pages go through toPagingState and contactsAction.toMemoState
                        // instead of the colleague helpers, so the two lists keep separate paging
                        // and content types.
                        val (page, history) = reducer.toPagingState(action.response)

                        val list = FollowingTabState.CompanyLoadState.LoadCompleted(
                            pagingState = page,
                            pagingHistory = history,
                            viewProperty = reducer.contactsAction.toMemoState(
                                action = action.response,
                                isFiltered = action.isFilterApplied
                            )
                        )
                        // Only with the company tab current is refresh recomputed from the new
                        // list; with the colleague tab current the existing refresh stays.
                        tempState = tempState.copy(
                            companyContactList = list,
                            refresh = when (tempState.currentTarget) {
                                is FollowingTabState.ContactTarget.Company -> {
                                    reducer.toRefreshStateFromCompany(list)
                                }
                                else -> {
                                    tempState.refresh
                                }
                            }
                        )
                    }
                    is CompanyContactListAction.LoadNextPage -> {
                        // set Loading
                        val nextPageNumber = action.pageNumber
                        // Same gate as the colleague LoadNextPage: a LoadCompleted list whose
                        // pagingState passes isWaitingFor for the number and whose content is
                        // CompanyContactListShown; otherwise nothing changes.
                        when (val list = tempState.companyContactList) {
                            is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                                if (list.pagingState.isWaitingFor(nextPageNumber)) {
                                    when (val content = list.viewProperty) {
                                        is FollowingTabViewProperty.ContentState.CompanyContactListShown -> {
                                            // Marks the company page as NextPageLoading and its
                                            // pagingItem as LOADING, keeping the memo items and
                                            // history so the matching NextPageLoaded can be
                                            // merged.
                                            val newList = list.copy(
                                                pagingState = PageState.NextPageLoading(
                                                    nextPageNumber
                                                ),
                                                viewProperty = content.copy(
                                                    pagingItem = PagingItemState.LOADING
                                                )
                                            )
                                            // Unlike the colleague branch, refresh becomes Disable
                                            // here whichever target is current.
                                            tempState = tempState.copy(
                                                companyContactList = newList,
                                                refresh = FollowingTabState.RefreshState.Disable
                                            )
                                        }
                                        else -> {
                                            // do nothing
                                        }
                                    }
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    is CompanyContactListAction.NextPageLoaded -> {
                        // Set List Item

                        val nextPageNumber = action.pageNumber
                        val nextTarget = action.response
                        // A company page result is merged only if isLoadingPage accepts its
                        // number; otherwise tempState is left as read and republished unchanged.
                        when (val list = tempState.companyContactList) {
                            is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                                if (list.pagingState.isLoadingPage(nextPageNumber)) {
                                    when (val content = list.viewProperty) {
                                        is FollowingTabViewProperty.ContentState.CompanyContactListShown -> {
                                            // isCompany and previousRefresh are read before the
                                            // when so both outcomes choose refresh from the state
                                            // before this page.
                                            val isCompany =
                                                tempState.currentTarget is FollowingTabState.ContactTarget.Company
                                            val previousRefresh = tempState.refresh

                                            when (nextTarget) {
                                                is ContactsAction.PageLoaded -> {
                                                    // There is the next target
                                                    val newPage = nextTarget.page

                                                    // hasNext decides whether paging waits for the page
                                                    // after this one, numbered by nextPageNumber.next,
                                                    // or stops at ReachedToLastPage, where later
                                                    // LoadNextPage actions must still pass isWaitingFor.
                                                    val newPageState =
                                                        when (newPage.hasNext) {
                                                            true -> PageState.WaitForNextLoad(nextPageNumber.next)
                                                            false -> PageState.ReachedToLastPage
                                                        }

                                                    // The company history grows by appending this page
                                                    // after the pages already held, in arrival order.
                                                    val newPaginationHistory =
                                                        buildList<ContactsAction.PageLoaded> {
                                                            this += list.pagingHistory
                                                            this += nextTarget
                                                        }

                                                    // applyMemoResponse receives the current content,
                                                    // the history from before this page and the new
                                                    // page, and its result becomes the list's content.
                                                    val newItems =
                                                        reducer.contactsAction.applyMemoResponse(
                                                            current = content,
                                                            history = list.pagingHistory,
                                                            response = newPage
                                                        )

                                                    val newList = list.copy(
                                                        pagingState = newPageState,
                                                        pagingHistory = newPaginationHistory,
                                                        viewProperty = newItems
                                                    )

                                                    // On the company tab refresh is derived from the
                                                    // merged list with toRefreshStateFromCompany; on the
                                                    // colleague tab the captured refresh stays.
                                                    tempState = tempState.copy(
                                                        companyContactList = newList,
                                                        refresh = when (isCompany) {
                                                            true -> reducer.toRefreshStateFromCompany(
                                                                newList
                                                            )
                                                            false -> previousRefresh
                                                        }
                                                    )
                                                }
                                                // Every listed failure keeps the loaded memo items
                                                // and history, stores NextPageLoadFailed for the
                                                // requested number and switches pagingItem to ERROR.
                                                ContactsAction.NetworkError,
                                                ContactsAction.Timeout,
                                                ContactsAction.Unauthorized,
                                                ContactsAction.ServerError,
                                                ContactsAction.Cancelled,
                                                ContactsAction.Offline,
                                                ContactsAction.Unknown -> {
                                                    // The next page failed to load -> set error
                                                    val newList =
                                                        list.copy(
                                                            pagingState = PageState.NextPageLoadFailed(
                                                                nextPageNumber
                                                            ),
                                                            viewProperty = content.copy(
                                                                pagingItem = PagingItemState.ERROR
                                                            ),
                                                        )

                                                    // On the company tab refresh is set straight to
                                                    // Enable(false), replacing the Disable left by
                                                    // LoadNextPage without marking a refresh as running.
                                                    tempState = tempState.copy(
                                                        companyContactList = newList,
                                                        refresh = when (isCompany) {
                                                            true -> FollowingTabState.RefreshState.Enable(
                                                                false
                                                            )
                                                            false -> previousRefresh
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            // do nothing
                                        }
                                    }
                                } else {
                                    // do nothing
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    is CompanyContactListAction.Reset -> {
                        // Same reset as for the colleague list: the result of createInitialState
                        // for the current state replaces it whole.
                        tempState = reducer.createInitialState(tempState)
                    }
                }
            }

            is FollowingOpenBottomSheetAction -> {
                // The sheet opens only from NonEditing; an open while already Editing is ignored,
                // so edits in progress are not overwritten. action.filter fills both filter values
                // of Editing, and later edits change only editingContactFilter.
                when (tempState.bottomSheetState) {
                    is ContactFilterMode.NonEditing -> {
                        tempState = tempState.copy(
                            bottomSheetState = ContactFilterMode.Editing(action.filter, action.filter)
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            // Closing the sheet only returns it to NonEditing: this branch emits nothing and does
            // not write the edited filter anywhere in the state.
            ApplyFilterStarted -> {
                when (val state = tempState.bottomSheetState) {
                    is ContactFilterMode.Editing -> {
                        tempState =
                            tempState.copy(bottomSheetState = ContactFilterMode.NonEditing)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            is ChangeMemoFilterAction -> {
                // Memo edits apply only while the sheet is Editing; in NonEditing the action is
                // ignored but the unchanged state is still republished.
                val contactFilterMode = tempState.bottomSheetState
                when (contactFilterMode) {
                    is ContactFilterMode.Editing -> {
                        // Entered maps to memo = true and NotSpecified to false, so the memo
                        // filter is a plain on/off flag rather than a text value.
                        val isAdd = when (action.memoItem) {
                            is ViewState.MemoItem.Entered -> {
                                true
                            }
                            is ViewState.MemoItem.NotSpecified -> {
                                false
                            }
                        }

                        val contactFilter = contactFilterMode.editingContactFilter
                        val editingContactFilter = contactFilter.copy(memo = isAdd)
                        tempState =
                            tempState.copy(
                                bottomSheetState = contactFilterMode.copy(
                                    editingContactFilter = editingContactFilter
                                )
                            )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            is FollowingChangeContactTypeFilterAction -> {
                // Contact-type edits, like memo edits, change only the editingContactFilter of an
                // Editing sheet and are ignored otherwise.
                val contactFilterMode = tempState.bottomSheetState
                when (contactFilterMode) {
                    is ContactFilterMode.Editing -> {
                        val target = action.contactTypeItem
                        // Each ContactTypeItem maps to exactly one ContactMethod, and the chosen
                        // method is toggled in the filter below.
                        val contactMethod: ContactMethod = when (target) {
                            is ViewState.ContactTypeItem.Meeting -> {
                                ContactMethod.MEETING
                            }
                            is ViewState.ContactTypeItem.OnlineMeeting -> {
                                ContactMethod.ONLINE_MEETING
                            }
                            is ViewState.ContactTypeItem.Tel -> {
                                ContactMethod.TEL
                            }
                            is ViewState.ContactTypeItem.Email -> {
                                ContactMethod.EMAIL
                            }
                            is ViewState.ContactTypeItem.TelvaViaExchange -> {
                                ContactMethod.TELVAVIA_EXCHANGE
                            }
                        }

                        // update Method
                        val contactFilter = contactFilterMode.editingContactFilter
                        val methods = contactFilter.types
                        // Toggles the method, but never removes the last one left. Examples: [TEL,
                        // EMAIL] toggling TEL gives [EMAIL]; [TEL] toggling TEL stays [TEL];
                        // [EMAIL] toggling MEETING gives [EMAIL, MEETING], appended at the end. An
                        // empty list gains the method on its first toggle.
                        val newMethods: List<ContactMethod> = if (methods.contains(contactMethod)) {
                            if (methods.size > 1) {
                                methods.minus(contactMethod)
                            } else {
                                methods
                            }
                        } else {
                            methods.plus(contactMethod)
                        }

                        val editingContactFilter =
                            contactFilter.copy(types = newMethods)

                        tempState =
                            tempState.copy(
                                bottomSheetState = contactFilterMode.copy(
                                    editingContactFilter = editingContactFilter
                                )
                            )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            // Dismissing the sheet from Editing always returns it to NonEditing, and also asks for
            // a discard dialog when hasChanges is true; in any other mode the action returns
            // without publishing.
            RecoverBottomSheet -> {
                val contactFilterMode = tempState.bottomSheetState
                when (contactFilterMode) {
                    is ContactFilterMode.Editing -> {
                        // ask for confirmation when the filter was edited
                        if (contactFilterMode.hasChanges) {
                            // ShowDiscardDialog is emitted from a coroutine in scope, so dispatch
                            // does not wait for it and goes on to publish NonEditing.
                            scope.launch {
                                actionChannel.emit(InternalAction.ShowDiscardDialog)
                            }
                        }
                        if (tempState.bottomSheetState is ContactFilterMode.Editing) {
                            tempState =
                                tempState.copy(bottomSheetState = ContactFilterMode.NonEditing)
                        }
                    }
                    else -> {
                        return
                    }
                }
            }

            is CleanCompanyList -> {
                // CleanCompanyList and UpdateCompanyList both emit the same InternalAction.Fetch
                // carrying the action's request, and return so no state is published.
                scope.launch {
                    actionChannel.emit(InternalAction.Fetch(action.request))
                }
                return
            }

            is UpdateCompanyList -> {
                scope.launch {
                    actionChannel.emit(InternalAction.Fetch(action.request))
                }
                return
            }

            is LoadResolved -> {
                // Each of these actions only translates into one InternalAction emitted on
                // actionChannel; state is left alone and not republished.
                scope.launch {
                    actionChannel.emit(InternalAction.ResolveCardState)
                }
                return
            }

            is LoadTrigger -> {
                // LoadTrigger maps to InternalAction.Reload, not to a list Reload, so no list is
                // set to Loading by this branch.
                scope.launch {
                    actionChannel.emit(InternalAction.Reload)
                }
                return
            }

            is LoadRequest -> {
                // action.value is handed to InternalAction.Select unchanged.
                scope.launch {
                    actionChannel.emit(InternalAction.Select(action.value))
                }
                return
            }

            is LoadResult -> {
                // The action's id becomes InternalAction.Remove; this branch edits no list itself.
                scope.launch {
                    actionChannel.emit(InternalAction.Remove(action.id))
                }
                return
            }

            is FilterToggled -> {
                // A filtered reload of the colleague list takes two steps: Reset marks refresh as
                // running, then LabeledOpportunity carries the response. The response is applied
                // only while refresh is Enable(true), so a LabeledOpportunity without a preceding
                // Reset is ignored.
                when (action) {
                    FilterToggled.Reset -> {
                        // Reset needs a LoadCompleted colleague list and an Enable refresh; it
                        // does not check currentTarget, and with Disable or a list still Loading
                        // nothing changes.
                        when (val list = tempState.colleagueContactList) {
                            is FollowingTabState.ListLoadState.LoadCompleted -> {
                                when (tempState.refresh) {
                                    FollowingTabState.RefreshState.Disable -> {
                                        // do nothing
                                    }
                                    is FollowingTabState.RefreshState.Enable -> {
                                        // Enable(true) also makes TargetSelectedAction ignore tab
                                        // switches until a later action sets refresh again.
                                        val newRefreshState =
                                            FollowingTabState.RefreshState.Enable(true)
                                        tempState = tempState.copy(refresh = newRefreshState)
                                    }
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }

                    is FilterToggled.LabeledOpportunity -> {
                        when (val list = tempState.colleagueContactList) {
                            is FollowingTabState.ListLoadState.LoadCompleted -> {
                                val refresh = tempState.refresh
                                when (refresh) {
                                    FollowingTabState.RefreshState.Disable -> {
                                        // do nothing
                                    }
                                    is FollowingTabState.RefreshState.Enable -> {
                                        val item = action.response

                                        // isRefreshing is read from the current refresh, so only a
                                        // refresh started by Reset lets this response through.
                                        val isRefreshing = refresh.isRefreshing
                                        when (isRefreshing) {
                                            true -> {
                                                // do refresh
                                                val (page, history) = reducer.toPagingStateFromTarget(item)

                                                // The colleague list is rebuilt from the response
                                                // exactly as PageLoaded does, discarding earlier
                                                // pages; refresh is then re-derived from the new
                                                // list instead of staying Enable(true), whichever
                                                // target is current.
                                                val newList = FollowingTabState.ListLoadState.LoadCompleted(
                                                    pagingState = page,
                                                    pagingHistory = history,
                                                    viewProperty = reducer.contactsState.toState(
                                                        response = item,
                                                        isFiltered = action.isFilterApplied
                                                    )
                                                )

                                                tempState = tempState.copy(
                                                    colleagueContactList = newList,
                                                    refresh = reducer.toRefreshStateFromList(newList)
                                                )
                                            }
                                            // Enable(false) means no refresh was started, so the
                                            // response is dropped and the current list stays.
                                            false -> {
                                                // do nothing
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                }
            }

            is CompanyFilterToggled -> {
                // The company list uses the same two-step refresh: Reset sets Enable(true) when
                // the company list is LoadCompleted and refresh is Enable, and LabeledCompany is
                // applied only while that value is set.
                when (action) {
                    CompanyFilterToggled.Reset -> {
                        when (val list = tempState.companyContactList) {
                            is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                                when (tempState.refresh) {
                                    FollowingTabState.RefreshState.Disable -> {
                                        // do nothing
                                    }
                                    is FollowingTabState.RefreshState.Enable -> {
                                        val newRefreshState =
                                            FollowingTabState.RefreshState.Enable(true)
                                        tempState = tempState.copy(refresh = newRefreshState)
                                    }
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    is CompanyFilterToggled.LabeledCompany -> {
                        // LabeledCompany rebuilds only the company list, with toPagingState and
                        // toMemoState called on the response and isFilterApplied, and derives
                        // refresh with toRefreshStateFromCompany whichever target is current.
                        when (val list = tempState.companyContactList) {
                            is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                                when (val refresh = tempState.refresh) {
                                    FollowingTabState.RefreshState.Disable -> {
                                        // do nothing
                                    }
                                    is FollowingTabState.RefreshState.Enable -> {
                                        val items = action.response

                                        when (refresh.isRefreshing) {
                                            true -> {
                                                // do refresh
                                                val (page, history) = reducer.toPagingState(items)

                                                val newList =
                                                    FollowingTabState.CompanyLoadState.LoadCompleted(
                                                        pagingState = page,
                                                        pagingHistory = history,
                                                        viewProperty = reducer.contactsAction.toMemoState(
                                                            items,
                                                            action.isFilterApplied
                                                        )
                                                    )

                                                tempState = tempState.copy(
                                                    companyContactList = newList,
                                                    refresh = reducer.toRefreshStateFromCompany(
                                                        newList
                                                    )
                                                )
                                            }
                                            // With Enable(false) the company response is dropped
                                            // and the loaded company list stays.
                                            false -> {
                                                // do nothing
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                }
            }

            is CompanyContactTabAction -> {
                // The company item is forwarded as InternalAction.Toggle; this branch changes no
                // state and returns before publishing.
                scope.launch {
                    actionChannel.emit(InternalAction.Toggle(action.companyItem))
                }
                return
            }

            is BottomSheetListAction -> {
                // OnClick is the only case handled; return sits outside the when, so every
                // BottomSheetListAction skips the publish.
                when (action) {
                    is BottomSheetListAction.OnClick -> {
                        scope.launch {
                            actionChannel.emit(InternalAction.ItemClicked(action.item))
                        }
                    }
                }
                return
            }

            is ContactItemReacted -> {
                // A reaction is applied to both lists with the same id: the colleague content
                // through updateItemType and the company content through updateMemoType. A list
                // that is not LoadCompleted, or whose content is another ContentState, passes
                // through unchanged.
                val contactId = action.contactId
                val reactionType = action.reactionType

                // colleague list
                val newColleagueList: FollowingTabState.ListLoadState = when (val list =
                    tempState.colleagueContactList) {
                    is FollowingTabState.ListLoadState.LoadCompleted -> {
                        when (val viewProperty = list.viewProperty) {
                            is FollowingTabViewProperty.ContentState.ColleagueContactListShown -> {
                                // React to the item state
                                val newViewProperty = reducer.contactsState.updateItemType(
                                    current = viewProperty, contactId = contactId, reactionType = reactionType
                                )
                                list.copy(viewProperty = newViewProperty)
                            }
                            else -> {
                                list
                            }
                        }
                    }
                    else -> {
                        list
                    }
                }

                // company list
                val newCompanyList: FollowingTabState.CompanyLoadState = when (val list =
                    tempState.companyContactList) {
                    is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                        // The company side receives the contact id as memoId, so one id is looked
                        // up in both lists and a list without it is left to updateMemoType.
                        when (val viewProperty = list.viewProperty) {
                            is FollowingTabViewProperty.ContentState.CompanyContactListShown -> {
                                // React to the item state
                                val newViewProperty = reducer.contactsAction.updateMemoType(
                                    current = viewProperty, memoId = contactId, reactionType = reactionType
                                )
                                list.copy(viewProperty = newViewProperty)
                            }
                            else -> {
                                list
                            }
                        }
                    }
                    else -> {
                        list
                    }
                }

                // Both lists are written in one copy so a single publish carries the change to
                // each; refresh and paging are not touched by reactions.
                tempState = tempState.copy(
                    colleagueContactList = newColleagueList,
                    companyContactList = newCompanyList
                )
            }
            is ContactItemUnreacted -> {
                // Same shape as ContactItemReacted, except that the item is passed to selectItem
                // in both lists.
                val contactId = action.contactId

                // colleague list
                val newColleagueList: FollowingTabState.ListLoadState = when (val list =
                    tempState.colleagueContactList) {
                    is FollowingTabState.ListLoadState.LoadCompleted -> {
                        when (val viewProperty = list.viewProperty) {
                            is FollowingTabViewProperty.ContentState.ColleagueContactListShown -> {
                                // Update the item state
                                val newViewProperty = reducer.contactsState.selectItem(
                                    current = viewProperty, contactId = contactId
                                )
                                // Only viewProperty is replaced, so paging state and history of
                                // the colleague list survive the selection change.
                                list.copy(viewProperty = newViewProperty)
                            }
                            else -> {
                                list
                            }
                        }
                    }
                    else -> {
                        list
                    }
                }

                // company list
                val newCompanyList: FollowingTabState.CompanyLoadState = when (val list =
                    tempState.companyContactList) {
                    is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                        when (val viewProperty = list.viewProperty) {
                            is FollowingTabViewProperty.ContentState.CompanyContactListShown -> {
                                // Update the item state
                                val newViewProperty = reducer.contactsAction.selectMemo(
                                    current = viewProperty, memoId = contactId
                                )
                                // The company list keeps its paging state and history; only its
                                // memo content goes through selectMemo.
                                list.copy(viewProperty = newViewProperty)
                            }
                            else -> {
                                list
                            }
                        }
                    }
                    else -> {
                        list
                    }
                }

                // As with reactions, both lists are updated together and published in one step.
                tempState = tempState.copy(
                    colleagueContactList = newColleagueList,
                    companyContactList = newCompanyList
                )
            }
            is ContactItemDismissed -> {
                // Same shape again, with deselectItem applied to both lists.
                val contactId = action.contactId

                // colleague list
                val newColleagueList: FollowingTabState.ListLoadState = when (val list =
                    tempState.colleagueContactList) {
                    is FollowingTabState.ListLoadState.LoadCompleted -> {
                        when (val viewProperty = list.viewProperty) {
                            is FollowingTabViewProperty.ContentState.ColleagueContactListShown -> {
                                // Update the item state
                                val newViewProperty = reducer.contactsState.deselectItem(
                                    current = viewProperty, contactId = contactId
                                )
                                // deselectItem changes only the colleague content; paging state
                                // and history are kept.
                                list.copy(viewProperty = newViewProperty)
                            }
                            else -> {
                                list
                            }
                        }
                    }
                    else -> {
                        list
                    }
                }

                // company list
                val newCompanyList: FollowingTabState.CompanyLoadState = when (val list =
                    tempState.companyContactList) {
                    is FollowingTabState.CompanyLoadState.LoadCompleted -> {
                        when (val viewProperty = list.viewProperty) {
                            is FollowingTabViewProperty.ContentState.CompanyContactListShown -> {
                                // Update the item state
                                val newViewProperty = reducer.contactsAction.deselectMemo(
                                    current = viewProperty, memoId = contactId
                                )
                                // deselectMemo receives the same contact id as memoId, and only
                                // the company content is replaced.
                                list.copy(viewProperty = newViewProperty)
                            }
                            else -> {
                                list
                            }
                        }
                    }
                    else -> {
                        list
                    }
                }

                // Both lists are written back together, so the dismissal reaches the view in one
                // publish.
                tempState = tempState.copy(
                    colleagueContactList = newColleagueList,
                    companyContactList = newCompanyList
                )
            }
            else -> {
                // Any action not matched above returns here, leaving both flows untouched.
                return
            }
        }
        // send state and view state
        stateFlow.value = tempState
        // The view state is mapped from the domain state that was just stored, so viewState stays
        // a mapping of the value held in stateFlow. MutableStateFlow drops a value equal to its
        // current one, so an unchanged result need not reach collectors.
        viewStateFlow.value = viewStateMapper.map(tempState)
    }
}
