/*
 * Turns incoming actions into a ContactListState for a paged contact list with a filter bottom
 * sheet, and separately emits one-off navigation and filter events. The store keeps that state in
 * one state flow and its view property in another. dispatch reads the current state into a local
 * variable and picks a branch by action type. Each branch either computes a replacement state,
 * which is written to both flows at the end, or launches an event emission. Event-only branches,
 * FetchFailed and unrecognized actions return early and write nothing. Paging, refresh, reaction
 * and filter changes apply only once the state is Loaded, and most of them also need ListShown
 * content; filter-sheet changes go through ContactSheetReducer.reduce, and fetch results are
 * mapped by its viewMapper.
 */
package app.contact.event

import dorvefen.flux.ApplyFilterAction
import dorvefen.flux.DorveFenItemTapAction
import dorvefen.flux.OpenBottomSheetAction
import dorvefen.flux.ChangeRelationTypeFilterAction
import dorvefen.flux.HideToolTipAction
import dorvefen.flux.DorveFenAction
import flux.CreateContactAction
import actions.DismissAction
import dorvefen.flux.AttendedContactDraftListItemTapAction
import dorvefen.flux.DorveFenNavigationAction
import dorvefen.flux.DorveFenLoadState
import actions.SelectContactTypeAction
import actions.SelectMemoOptionAction
import dorvefen.flux.AttendedContactLikingUsersTapAction
import app.attendees.DorveFenViewProperty
import app.attendees.DorveFenViewProperty.ContentState
import app.attendees.DorveFenViewProperty.RefreshState
import app.attendees.ContactListItem2 as ContactListItem
import app.attendees.ContactSelectionState
import contactfilter.AttendanceStatus
import contactfilter.ContactMethod
import contactitem.withLike
import contactitem.withMessage
import contactitem.withReaction
import interaction.UpdateContactReactionAction
import interaction.UpdateLikeReactionAction
import interaction.UpdateMessageReactionAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import paging.state.PageState
import paging.state.PagingItemState
import paging.state.isLoadingPage
import paging.state.isWaitingFor
import app.attendees.response.AttendedResponse
import app.contact.sheet.ContactFilterState.Editing
import app.contact.sheet.ContactFilterState.NonEditing
import app.contact.sheet.ContactListState
import app.contact.sheet.ContactSheetReducer
import app.flux.Action
import app.flux.ActionDispatcher
import app.flux.Store
import app.util.toCFlow

/**
 * Both flows start in Loading, and most actions change nothing until a FetchCompleted action has
 * moved the state to Loaded.
 */
class DorveFenStore(
    dispatcher: ActionDispatcher,
    val reducer: ContactSheetReducer
) : Store<DorveFenViewProperty, ContactEvent>(dispatcher) {

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not kept for
     * later collectors. Every emit runs inside scope.launch, so dispatch itself never suspends.
     */
    val actionChannel = MutableSharedFlow<ContactEvent>()
    /**
     * effects and eventFlow expose the same stream that dispatch emits into through actionChannel.
     */
    val eventFlow = actionChannel.toCFlow()
    override val effects = eventFlow

    /**
     * Holds the complete reduced state, including paging state, paging history and bottom-sheet
     * state; viewState exposes only the view property derived from it.
     */
    val mutableState = MutableStateFlow<ContactListState>(ContactListState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * Mirrors mutableState through viewProperty(). The two are assigned together at the end of
     * dispatch, so they stay in step for every action that reaches that point.
     */
    val mutableViewState = MutableStateFlow(ContactListState.Loading.viewProperty())
    override val viewState = mutableViewState.toCFlow()

    /**
     * Runs synchronously for every action. State changes are made on a local copy and published
     * once at the end, so collectors never see a half-applied action.
     */
    override fun dispatch(action: Action) {
        // Every branch whose guard fails leaves this unchanged, so the final write stores the same
        // state again. StateFlow skips equal values, so in that case nothing new is emitted.
        var tmpState = state.value
        when (action) {
            is CreateContactAction -> {
                // This branch does not return, so after launching the event it falls through and
                // rewrites the current state unchanged.
                scope.launch {
                    actionChannel.emit(ContactEvent.CreateContactEvent(action.option))
                }
            }
            is DorveFenAction -> when (action) {
                // Resets to Loading whatever the previous state was, which drops any loaded pages,
                // history and open bottom sheet.
                DorveFenAction.FetchStarted -> {
                    tmpState = ContactListState.Loading
                }
                DorveFenAction.Skipped -> {
                    tmpState = ContactListState.NoContactLicense
                }
                is DorveFenAction.FetchCompleted -> {
                    // buildInitialState yields the starting paging state and the paging history
                    // seeded from the two responses. The later paging branches extend both of
                    // them.
                    val (initialState, initialHistory) = ContactSheetReducer.buildInitialState(
                        action.draftResponse,
                        action.attendedResponse
                    )
                    // A fresh load always starts with the filter sheet closed. The same value goes
                    // both into the view mapping and into the Loaded state, so they agree.
                    val bottomSheetState = NonEditing
                    val viewProperty = reducer.viewMapper.toViewProperty(
                        draftResponse = action.draftResponse,
                        attendedResponse = action.attendedResponse,
                        bottomSheetState = bottomSheetState,
                        isFiltered = action.isFilterApplied,
                        isToolTipVisible = action.isToolTipVisible
                    )
                    tmpState = ContactListState.Loaded(
                        initialState,
                        initialHistory,
                        bottomSheetState,
                        viewProperty
                    )
                }
                // A failed first fetch is not sent by the fetch creator; nothing to reduce.
                DorveFenAction.FetchFailed -> return
                is DorveFenAction.PagingStarted -> {
                    // A next-page request is honoured only from Loaded state and only when
                    // isLoadingPage accepts this page. Any other request leaves the state as it
                    // was.
                    val s = tmpState
                    val loadingPage = action.tryLoadingPage

                    if (s is ContactListState.Loaded
                        && s.pagingState.isLoadingPage(loadingPage)
                    ) {
                        val originalViewProperty = s.viewProperty
                        val oldContentState = originalViewProperty.content
                        if (oldContentState is ContentState.ListShown) {
                            // The page being loaded is recorded here, and PagingCompleted checks
                            // it through isWaitingFor before accepting a result.
                            val pagingState = PageState.NextPageLoading(loadingPage)
                            // Pull-to-refresh is disabled while a next page loads. The load result
                            // sets it back to Enable(isRefreshing = false), whether the page
                            // succeeded or failed.
                            tmpState = s.copy(
                                pagingState = pagingState,
                                viewProperty = DorveFenViewProperty(
                                    content = oldContentState.copy(
                                        pagingItem = PagingItemState.LOADING
                                    ),
                                    refresh = RefreshState.Disable
                                )
                            )
                        }
                    }
                }
                is DorveFenAction.PagingCompleted -> {
                    // A page result is applied only when the state is Loaded, isWaitingFor matches
                    // this page number and the content is ListShown. Results for any other page
                    // number are dropped without a change.
                    val loadedPageNumber = action.pageNumber
                    val hogeResponse = action.response

                    if (tmpState is ContactListState.Loaded) {
                        val s = tmpState
                        if (s.pagingState.isWaitingFor(loadedPageNumber)) {
                            val originalViewProperty = s.viewProperty
                            val oldContentState = originalViewProperty.content

                            if (oldContentState is ContentState.ListShown) {
                                if (hogeResponse is AttendedResponse.Loaded) {
                                    val contactList = hogeResponse.contactList
                                    // For example, if page n arrives with hasNext true, the state
                                    // becomes WaitForNextLoad(n.next); if hasNext is false, it
                                    // becomes ReachedToLastPage and no further page is expected.
                                    val pagingState = if (contactList.hasNext) {
                                        PageState.WaitForNextLoad(loadedPageNumber.next)
                                    } else {
                                        PageState.ReachedToLastPage
                                    }

                                    // The history is appended in load order, one entry per
                                    // successfully loaded page, after the responses seeded by
                                    // buildInitialState.
                                    val newPagingHistory = buildList {
                                        addAll(s.pagingHistory)
                                        add(hogeResponse)
                                    }

                                    // Collects the ids of the contact rows already displayed,
                                    // comparing the inner id value with the raw ids in the new
                                    // page. Header and draft rows are not AttendedContact, so they
                                    // contribute nothing.
                                    val knownContactIds =
                                        oldContentState.items
                                            .filterIsInstance<ContactListItem.AttendedContact>()
                                            .map { it.value.id.value }
                                            .toSet()

                                    // Contacts already shown in the list are skipped
                                    val newContacts = contactList.items.filterNot { knownContactIds.contains(it.id) }

                                    val contentState = oldContentState.copy(
                                        items = buildList {
                                            addAll(oldContentState.items)
                                            // Existing rows are kept in order. The new contacts
                                            // are passed to addDateHeaders together with the
                                            // history from before this page, which the mapper uses
                                            // when placing headers for the new rows.
                                            addAll(reducer.viewMapper.addDateHeaders(s.pagingHistory, newContacts))
                                        },
                                        pagingItem =
                                        if (contactList.hasNext) {
                                            // The footer stays LOADING while more pages remain and
                                            // becomes NONE after the last page.
                                            PagingItemState.LOADING
                                        } else {
                                            PagingItemState.NONE
                                        }
                                    )

                                    // Re-enables pull-to-refresh, which PagingStarted disabled,
                                    // and clears the refreshing flag.
                                    tmpState = s.copy(
                                        pagingState = pagingState,
                                        pagingHistory = newPagingHistory,
                                        viewProperty = DorveFenViewProperty(
                                            content = contentState,
                                            refresh = RefreshState.Enable(isRefreshing = false)
                                        )
                                    )
                                } else {
                                    // Any response other than Loaded keeps the rows already shown,
                                    // records the page that failed and shows an ERROR footer.
                                    // Refresh is re-enabled here as well.
                                    tmpState = s.copy(
                                        pagingState = PageState.NextPageLoadFailed(loadedPageNumber),
                                        viewProperty = DorveFenViewProperty(
                                            content = oldContentState.copy(
                                                pagingItem = PagingItemState.ERROR
                                            ),
                                            refresh = RefreshState.Enable(isRefreshing = false)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            is OpenBottomSheetAction -> {
                // Only a closed sheet can be opened, so a second open request while editing is
                // ignored.
                val filter = action.filter

                if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val bottomSheetState = s.bottomSheetState
                    if (bottomSheetState is NonEditing) {
                        // The same filter is passed in both positions of Editing, and reduce
                        // produces the new Loaded state with the sheet open.
                        tmpState = reducer.reduce(s, Editing(filter, filter))
                    }
                }
            }
            is ApplyFilterAction -> {
                if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val bottomSheetState = s.bottomSheetState
                    if (bottomSheetState is Editing) {
                        // Closes the sheet through reduce. Unlike DismissAction, this branch emits
                        // no OnFilterUpdated event.
                        tmpState = reducer.reduce(s, NonEditing)
                    }
                }
            }
            is SelectMemoOptionAction -> {
                val memoOption = action.option

                if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val bottomSheetState = s.bottomSheetState
                    if (bottomSheetState is Editing) {
                        // hasMemo is true only for the Entered option; every other memo option
                        // sets it to false.
                        tmpState = reducer.reduce(
                            s, bottomSheetState.withEditingFilter(
                                bottomSheetState.editingFilter.copy(
                                    hasMemo = memoOption is ContactSelectionState.MemoOption.Entered
                                )
                            )
                        )
                    }
                }
            }
            is SelectContactTypeAction -> {
                val typeOption = action.option

                if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val bottomSheetState = s.bottomSheetState
                    if (bottomSheetState is Editing) {
                        // Maps each of the five type options to its ContactMethod. The when is
                        // exhaustive over the option classes, so no default is needed.
                        val type = when (typeOption) {
                            is ContactSelectionState.ContactTypeOption.Meeting -> ContactMethod.MEETING
                            is ContactSelectionState.ContactTypeOption.OnlineMeeting -> ContactMethod.ONLINE_MEETING
                            is ContactSelectionState.ContactTypeOption.Tel -> ContactMethod.TEL
                            is ContactSelectionState.ContactTypeOption.Email -> ContactMethod.EMAIL
                            is ContactSelectionState.ContactTypeOption.TelvaViaExchange -> ContactMethod.TELVAVIA_EXCHANGE
                        }

                        val currentFilter = bottomSheetState.editingFilter
                        // The last selected type cannot be deselected
                        val types = if (currentFilter.contactMethods.contains(type)) {
                            if (currentFilter.contactMethods.size > 1) {
                                currentFilter.contactMethods - type
                            } else {
                                currentFilter.contactMethods
                            }
                        } else {
                            currentFilter.contactMethods + type
                        }

                        tmpState = reducer.reduce(
                            s, bottomSheetState.withEditingFilter(
                                currentFilter.copy(contactMethods = types)
                            )
                        )
                    }
                }
            }
            is ChangeRelationTypeFilterAction -> {
                val typeOption = action.relationTypeItem

                if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val bottomSheetState = s.bottomSheetState
                    if (bottomSheetState is Editing) {
                        val currentFilter = bottomSheetState.editingFilter
                        // Unlike contact methods, attendance status is a single value, and the
                        // tapped option replaces the previous one.
                        val status = when (typeOption) {
                            is ContactSelectionState.AttendanceOption.Attended -> AttendanceStatus.ATTENDED
                            is ContactSelectionState.AttendanceOption.Registered -> AttendanceStatus.REGISTERED
                        }

                        tmpState = reducer.reduce(
                            s,
                            bottomSheetState.withEditingFilter(
                                currentFilter.copy(status = status)
                            )
                        )
                    }
                }
            }
            is DismissAction -> {
                // Returns without writing when there is no open sheet to dismiss, so a dismiss
                // from Loading or NonEditing leaves both flows as they are.
                if (tmpState !is ContactListState.Loaded) return
                val s = tmpState
                val bottomSheetState = s.bottomSheetState
                if (bottomSheetState !is Editing) return

                // OnFilterUpdated is sent only when the sheet's isChanged is true. The sheet is
                // closed either way.
                if (bottomSheetState.isChanged) {
                    scope.launch {
                        actionChannel.emit(ContactEvent.OnFilterUpdated)
                    }
                }

                tmpState = reducer.reduce(s, NonEditing)
            }
            is HideToolTipAction -> {
                // When the state is Loaded, it is always copied. Only ListShown content has its
                // tooltip flag turned off; other content is kept as it was.
                if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val viewProperty = s.viewProperty
                    val contentState = viewProperty.content
                    tmpState = s.copy(
                        viewProperty = if (contentState is ContentState.ListShown) {
                            viewProperty.copy(
                                content = contentState.copy(isToolTipVisible = false)
                            )
                        } else {
                            viewProperty
                        }
                    )
                }
            }
            is DorveFenNavigationAction.OpenLandingPage -> {
                // Navigation-only branches return right after launching their event, so no state
                // is written.
                scope.launch {
                    actionChannel.emit(ContactEvent.MoveToContactLandingPage(action.url))
                }
                return
            }
            is AttendedContactDraftListItemTapAction -> {
                scope.launch {
                    actionChannel.emit(ContactEvent.MoveToContactDraftEdit(action.contactDraftId))
                }
                return
            }
            is DorveFenLoadState -> when (action) {
                DorveFenLoadState.Started -> {
                    // Shows the refreshing indicator only for ListShown content whose refresh is
                    // Enable. While a next page loads, refresh is Disable, so this start is
                    // ignored.
                    if (tmpState is ContactListState.Loaded) {
                        val s = tmpState
                        val viewProperty = s.viewProperty
                        if (viewProperty.content is ContentState.ListShown
                            && viewProperty.refresh is RefreshState.Enable
                        ) {
                            tmpState = s.copy(
                                viewProperty = viewProperty.copy(
                                    refresh = RefreshState.Enable(isRefreshing = true)
                                )
                            )
                        }
                    }
                }
                is DorveFenLoadState.Completed -> {
                    if (tmpState is ContactListState.Loaded) {
                        val s = tmpState
                        val viewProperty = s.viewProperty
                        val contentState = viewProperty.content
                        if (contentState is ContentState.ListShown
                            && viewProperty.refresh is RefreshState.Enable
                        ) {
                            // The same guard applies here, so a refresh result that arrives during
                            // a next-page load is dropped. Otherwise the paging state, history and
                            // rows are rebuilt from the fresh responses, keeping the current
                            // bottom sheet and tooltip visibility.
                            val (initialState, initialHistory) = ContactSheetReducer.buildInitialState(
                                action.draftResponse,
                                action.attendedResponse
                            )
                            tmpState = s.copy(
                                pagingState = initialState,
                                pagingHistory = initialHistory,
                                viewProperty = reducer.viewMapper.toViewProperty(
                                    draftResponse = action.draftResponse,
                                    attendedResponse = action.attendedResponse,
                                    bottomSheetState = s.bottomSheetState,
                                    isFiltered = action.isFilterApplied,
                                    isToolTipVisible = contentState.isToolTipVisible
                                )
                            )
                        }
                    }
                }
            }
            is AttendedContactLikingUsersTapAction -> {
                scope.launch {
                    actionChannel.emit(ContactEvent.MoveToContactLikingUserList(action.contactId))
                }
                return
            }
            is DorveFenItemTapAction -> {
                // Every tap of this type emits MoveToContactDetail with the tapped contact id, and
                // then the branch returns without writing state.
                when (action) {
                    is DorveFenItemTapAction -> {
                        scope.launch {
                            actionChannel.emit(ContactEvent.MoveToContactDetail(action.contactId))
                        }
                    }
                }
                return
            }
            is UpdateContactReactionAction -> {
                // Rebuilds only AttendedContact rows whose id object equals action.contactId,
                // applying withReaction with the given type. All other rows are kept, and if no
                // row matches, the list is unchanged.
                tmpState = if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val viewProperty = s.viewProperty
                    val contentState = viewProperty.content
                    if (contentState is ContentState.ListShown) {
                        val items = contentState.items.map { item ->
                            if (item is ContactListItem.AttendedContact
                                && item.value.id == action.contactId
                            ) {
                                ContactListItem.AttendedContact(
                                    item.value.withReaction(action.reactionType)
                                )
                            } else {
                                item
                            }
                        }
                        s.copy(
                            viewProperty = viewProperty.copy(
                                content = contentState.copy(items = items)
                            )
                        )
                    } else {
                        tmpState
                    }
                } else {
                    tmpState
                }
            }
            is UpdateLikeReactionAction -> {
                // Same pattern as the reaction update, but it applies withLike to matching rows.
                // Non-Loaded state or content other than ListShown passes through unchanged.
                tmpState = if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val viewProperty = s.viewProperty
                    val contentState = viewProperty.content
                    if (contentState is ContentState.ListShown) {
                        val items = contentState.items.map { item ->
                            if (item is ContactListItem.AttendedContact
                                && item.value.id == action.contactId
                            ) {
                                ContactListItem.AttendedContact(
                                    item.value.withLike()
                                )
                            } else {
                                item
                            }
                        }

                        s.copy(
                            viewProperty = viewProperty.copy(
                                content = contentState.copy(items = items)
                            )
                        )
                    } else {
                        tmpState
                    }
                } else {
                    tmpState
                }
            }
            is UpdateMessageReactionAction -> {
                // Same pattern again, with withMessage applied to every AttendedContact row whose
                // id matches.
                tmpState = if (tmpState is ContactListState.Loaded) {
                    val s = tmpState
                    val viewProperty = s.viewProperty
                    val contentState = viewProperty.content
                    if (contentState is ContentState.ListShown) {
                        val items = contentState.items.map { item ->
                            if (item is ContactListItem.AttendedContact
                                && item.value.id == action.contactId
                            ) {
                                ContactListItem.AttendedContact(
                                    item.value.withMessage()
                                )
                            } else {
                                item
                            }
                        }

                        s.copy(
                            viewProperty = viewProperty.copy(
                                content = contentState.copy(items = items)
                            )
                        )
                    } else {
                        tmpState
                    }
                } else {
                    tmpState
                }
            }
            else -> return
        }

        // State is written before view state. Both come from the same tmpState, so the view always
        // reflects the state just stored.
        mutableState.value = tmpState
        mutableViewState.value = tmpState.viewProperty()
    }
}
