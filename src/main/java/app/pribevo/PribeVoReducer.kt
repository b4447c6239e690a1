/*
 * Turns dispatched screen actions into a new PribeVoState held in a single Compose MutableState,
 * which the screen reads through uiState. Each branch of onAction reads the current value, builds
 * a replacement with data-class copies and writes it back; most list edits apply only while the
 * state is Content with a Loaded list and otherwise leave the state unchanged. Card operations
 * come in start and finish pairs: the start action changes the card and disables actions, and the
 * success, idle or failure action re-enables them, recording a FailureState on error. The tracker
 * keeps each fetched card by id so analytics can compare shown items with the original
 * suggestions, and ErrorDialogHandledAction later rolls a failed card back and clears the failure.
 */
package app.pribevo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import event.Action
import app.analytics.event.CreateTelvaViaFromSuggestionEvent
import app.analytics.event.DeleteSuggestedTelvaViaEvent
import app.analytics.event.NeverShowAgainEvent
import app.analytics.event.ShowSuggestedTelvaViaEvent
import app.analytics.event.UndoSuggestedTelvaViaEvent
import app.state.FormResult
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.pribevo.model.CardItemState
import app.pribevo.model.CardListState
import app.pribevo.model.FailureState
import app.pribevo.model.ScrollCommand
import app.pribevo.model.SuggestedTelvaViaItems
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import app.pribevo.model.PribeVoStateUpdater
import app.pribevo.model.TakeInErrorType
import app.pribevo.model.withState
import app.pribevo.tracking.PribeVoTracker
import pribevo.DismissTutorial
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * onAction overrides the FluxStore handler, and the dispatcher and screenInstanceId are passed
 * straight to FluxStore; stateUpdater builds and edits item lists and tags, while tracker holds
 * the fetched cards and the analytics sink used by several branches.
 */
class PribeVoReducer(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    val stateUpdater: PribeVoStateUpdater,
    val tracker: PribeVoTracker,
) : FluxStore<PribeVoState>(dispatcher, screenInstanceId) {

    /**
     * Starts in Content with the list loading, no failure, the dialog hidden and hasCreatedTelvaVia
     * false.
     */
    val mutableState: MutableState<PribeVoState> =
        mutableStateOf(
            PribeVoState.Content(
                CardListState.Loading,
                FailureState.None,
                false,
                false,
            )
        )

    /**
     * This is the same MutableState object as mutableState, not a second holder, so reads of
     * uiState in PageChangedAction and findCardItem see every write made through mutableState at
     * once.
     */
    val uiState: MutableState<PribeVoState> = mutableState

    /**
     * Handles one action synchronously and makes at most one write to mutableState per branch.
     * Analytics calls in a branch run before that write, so they see the state as it was before
     * this action.
     */
    override fun onAction(action: Action) {
        // Any action type not matched here reaches the else branch and leaves the state untouched.
        when (action) {
            is CandidateListAction -> {
                // Read once, so every case below builds on the same snapshot.
                val current = mutableState.value
                // Only LoadingAction, RetryAction and Fetched move the state from Error or
                // Restricted back to Content, and only ClearAction moves it to Error; no branch
                // turns another variant into Restricted.
                mutableState.value = when (action) {
                    // From Content only the list goes back to Loading; the failure state, dialog
                    // flag and hasCreatedTelvaVia are kept. From Error or Restricted a fresh
                    // Content is built, and only the dialog flag carries over.
                    CandidateListAction.LoadingAction, CandidateListAction.RetryAction -> when (current) {
                        is PribeVoState.Content ->
                            current.copy(listState = CardListState.Loading)
                        is PribeVoState.Error, is PribeVoState.Restricted ->
                            PribeVoState.Content(
                                CardListState.Loading,
                                FailureState.None,
                                current.isDialogVisible,
                                false,
                            )
                    }
                    is CandidateListAction.Fetched -> {
                        // An empty list still goes through the paths below and gives a Loaded list
                        // with a count of 0.
                        val cards = action.items
                        // Keep the original cards so that later analytics can compare them with the edited items
                        for (card in cards) {
                            // Entries are keyed by id and set again on each fetch, so a card
                            // fetched twice keeps only its latest snapshot; nothing here removes
                            // entries for cards absent from a newer fetch.
                            tracker.suggestedBizCards[card.transcriptionSuggestedTelvaViaId] = card
                        }
                        // When the list is already Loaded, items and count are replaced but the
                        // scroll command and both enable flags are kept. The position is clamped
                        // to the new count, e.g. position 5 with 3 cards becomes 3, and
                        // hasCreatedTelvaVia stays as it was.
                        when (current) {
                            is PribeVoState.Content -> when (val listState = current.listState) {
                                is CardListState.Loaded -> current.copy(
                                    listState = listState.copy(
                                        items = stateUpdater.toItems(cards),
                                        totalCount = cards.size,
                                        currentPosition = minOf(listState.currentPosition, cards.size),
                                    )
                                )
                                // First load after Loading starts at position 0 with swipe and
                                // actions enabled, and clears hasCreatedTelvaVia.
                                CardListState.Loading -> current.copy(
                                    listState = CardListState.Loaded(
                                        stateUpdater.toItems(cards),
                                        cards.size,
                                        0,
                                        ScrollCommand.None,
                                        true,
                                        true,
                                    ),
                                    hasCreatedTelvaVia = false,
                                )
                            }
                            is PribeVoState.Error, is PribeVoState.Restricted ->
                                PribeVoState.Content(
                                    CardListState.Loaded(
                                        stateUpdater.toItems(cards),
                                        cards.size,
                                        0,
                                        ScrollCommand.None,
                                        true,
                                        true,
                                    ),
                                    FailureState.None,
                                    current.isDialogVisible,
                                    false,
                                )
                        }
                    }
                    // A cleared list (empty, cancelled or failed fetch) replaces the whole state,
                    // dropping any loaded list. Only the dialog flag survives.
                    CandidateListAction.ClearAction -> PribeVoState.Error(current.isDialogVisible)
                }
            }
            is TakeInAction -> when (action) {
                is TakeInAction.TakeInStarted -> {
                    // The lookup runs before the state write below, so item carries the fields as
                    // shown, including any edits, while card is the snapshot stored at fetch time.
                    val id = action.id
                    val item = findCardItem(id)
                    val card = tracker.suggestedBizCards[id]
                    if (item != null && card != null) {
                        // Each boolean says whether a field differs between the fetched card and
                        // the item being taken in; a missing address yields null for each of its
                        // parts. The last three values report whether an exchange date is set,
                        // whether a memo is set, and how many tags the item has.
                        tracker.analytics.track(
                            CreateTelvaViaFromSuggestionEvent(
                                id.value,
                                item.isEdited,
                                card.companyName != item.companyName,
                                card.departmentName != item.departmentName,
                                card.title != item.title,
                                card.lastName != item.lastName,
                                card.firstName != item.firstName,
                                card.fax != item.fax,
                                card.email != item.email,
                                card.tel != item.tel,
                                card.mobile != item.mobile,
                                card.address?.postalCode != item.address?.postalCode,
                                card.address?.prefecture != item.address?.prefecture,
                                card.address?.city != item.address?.city,
                                card.address?.street != item.address?.street,
                                card.address?.building != item.address?.building,
                                item.exchangedAt != null,
                                item.memo != null,
                                item.tags.size,
                            )
                        )
                    } else {
                        // Reached when the state is not Content with a Loaded list, the id is not
                        // in the list, or it was never fetched; only a log line is written and the
                        // state update below still runs.
                        try {
                            Firebase.crashlytics
                                .log("Mix Panel Event 'Create TelvaVia from Suggested TelvaVia on Suggested TelvaVia List' is not tracked successfully.")
                        } catch (e: Throwable) {
                            // Crash reporting must never break the screen
                        }
                    }
                    // The card is marked TAKEN_IN and both swipe and actions are disabled until
                    // AllProcessCompleted re-enables them; hasCreatedTelvaVia becomes true and
                    // OneSecPassed clears it again.
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(
                                listState = listState.copy(
                                    items = stateUpdater.updateItem(listState.items, id) {
                                        it.withState(CardItemState.TAKEN_IN)
                                    },
                                    isSwipeEnabled = false,
                                    isActionEnabled = false,
                                ),
                                hasCreatedTelvaVia = true,
                            )
                        } else {
                            current
                        }
                }
                is TakeInAction.OneSecPassed -> {
                    // Swipe and action flags are left as TakeInStarted set them in both branches
                    // here; only the scroll target and hasCreatedTelvaVia change.
                    val current = mutableState.value
                    val id = action.id
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            // On a failed response only hasCreatedTelvaVia is cleared; reverting
                            // the card and reporting the error happen in AllProcessCompleted.
                            if (action.responseAfterOneSecPassed !is FormResult.FormError) {
                                // Move on to the card after the one that was taken in
                                val index = listState.items.list.indexOfFirst {
                                    (it as? PribeVoItem.CardItem)?.id == id
                                }
                                // For a card at index 2 the list is told to scroll to 3; if the id
                                // is not in the list, indexOfFirst returns -1 and the target
                                // becomes 0.
                                current.copy(
                                    listState = listState.copy(scrollCommand = ScrollCommand.ScrollTo(index + 1)),
                                    hasCreatedTelvaVia = false,
                                )
                            } else {
                                current.copy(hasCreatedTelvaVia = false)
                            }
                        } else {
                            current
                        }
                }
                is TakeInAction.AllProcessCompleted -> {
                    // Ends a take-in started by TakeInStarted: both outcomes turn swipe and
                    // actions back on, and only the error outcome writes a failureState.
                    val current = mutableState.value
                    val id = action.id
                    val response = action.response
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            // Success leaves failureState and the scroll command as they were;
                            // failure keeps the list but sets failureState for the error dialog.
                            when (response) {
                                is FormResult.FormSuccess -> current.copy(
                                    listState = listState.copy(
                                        items = SuggestedTelvaViaItems(
                                            listState.items.list.map { item ->
                                                if (item is PribeVoItem.Standard && item.id == id) {
                                                    // Only items still Standard with that id are changed
                                                    // here; a card TakeInStarted already switched to
                                                    // TAKEN_IN passes through unchanged.
                                                    item.withState(CardItemState.TAKEN_IN)
                                                } else {
                                                    item
                                                }
                                            }
                                        ),
                                        isSwipeEnabled = true,
                                        isActionEnabled = true,
                                    )
                                )
                                is FormResult.FormError -> {
                                    // The card returns to STANDARD at once, so it can be taken in
                                    // again or swiped without waiting for the dialog.
                                    val items = stateUpdater.updateItem(listState.items, id) {
                                        it.withState(CardItemState.STANDARD)
                                    }
                                    // FormQuotaExceeded maps to REGISTRATION_LIMIT,
                                    // FormTagNotFound and FormTimeoutFailure to TAG_INVALID, and
                                    // any other FormError, for example a network failure, to
                                    // API_AND_NETWORK.
                                    val errorType = when (response) {
                                        FormResult.FormQuotaExceeded -> TakeInErrorType.REGISTRATION_LIMIT
                                        FormResult.FormTagNotFound, FormResult.FormTimeoutFailure -> TakeInErrorType.TAG_INVALID
                                        else -> TakeInErrorType.API_AND_NETWORK
                                    }
                                    // The failure names STANDARD as the rollback state, the same
                                    // state the card was just reverted to, together with the error
                                    // type.
                                    current.copy(
                                        listState = listState.copy(
                                            items = items,
                                            isSwipeEnabled = true,
                                            isActionEnabled = true,
                                        ),
                                        failureState = FailureState.Failed(id, CardItemState.STANDARD, errorType),
                                    )
                                }
                            }
                        } else {
                            current
                        }
                }
            }
            is TakeInCandidateIdleAction -> when (action) {
                is TakeInCandidateIdleAction.Started -> {
                    // The delete event is tracked before the state check, so it is sent even when
                    // the list is not loaded.
                    val id = action.id
                    tracker.analytics.track(DeleteSuggestedTelvaViaEvent(id.value))
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            // Only a Standard card with the id becomes Deleted, copying its fields
                            // and passing null in the two slots after email; a card in any other
                            // state is left unchanged.
                            val items = listState.items.list.map { item ->
                                if (item is PribeVoItem.Standard && item.id == id) {
                                    PribeVoItem.Deleted(
                                        item.id,
                                        item.organizationCode,
                                        item.companyName,
                                        item.lastName,
                                        item.firstName,
                                        item.departmentName,
                                        item.title,
                                        item.email,
                                        null,
                                        null,
                                        item.tel,
                                        item.mobile,
                                        item.fax,
                                        item.address,
                                        item.tags,
                                        item.isEdited,
                                    )
                                } else {
                                    item
                                }
                            }
                            // The list is asked to advance with ScrollCommand.Next, and actions
                            // stay disabled until IdleState or Failed arrives; swipe stays enabled
                            // throughout.
                            current.copy(
                                listState = listState.copy(
                                    items = SuggestedTelvaViaItems(items),
                                    scrollCommand = ScrollCommand.Next,
                                    isActionEnabled = false,
                                )
                            )
                        } else {
                            current
                        }
                }
                // Re-enables actions after a delete; items, scroll command and failure state are
                // not touched.
                TakeInCandidateIdleAction.IdleState -> {
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(listState = listState.copy(isActionEnabled = true))
                        } else {
                            current
                        }
                }
                is TakeInCandidateIdleAction.Failed -> {
                    // The failure names STANDARD as the rollback state, but the card itself stays
                    // Deleted here; it changes only when ErrorDialogHandledAction applies its
                    // rollbackTo.
                    val current = mutableState.value
                    val targetId = action.id
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(
                                listState = listState.copy(isActionEnabled = true),
                                failureState = FailureState.Failed(targetId, CardItemState.STANDARD),
                            )
                        } else {
                            current
                        }
                }
            }
            is NeverShowAgainAction -> when (action) {
                is NeverShowAgainAction.Started -> {
                    // The event is tracked before the state check, as in the delete step, so it is
                    // sent whatever the list holds.
                    val id = action.id
                    tracker.analytics.track(NeverShowAgainEvent(id.value, 0))
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            // Only a card already Deleted can become NeverShowAgain, so this step
                            // changes something only after a delete of the same id; a Standard
                            // card with the id stays as it is.
                            val items = listState.items.list.map { item ->
                                if (item is PribeVoItem.Deleted && item.id == id) {
                                    PribeVoItem.NeverShowAgain(
                                        item.id,
                                        item.organizationCode,
                                        item.companyName,
                                        item.lastName,
                                        item.firstName,
                                        item.departmentName,
                                        item.title,
                                        item.email,
                                        item.tel,
                                        item.mobile,
                                        item.fax,
                                        item.address,
                                        item.tags,
                                        item.isEdited,
                                    )
                                } else {
                                    item
                                }
                            }
                            // Actions stay disabled until Succeeded or Failed arrives; unlike the
                            // delete step, no scroll command is issued.
                            current.copy(
                                listState = listState.copy(
                                    items = SuggestedTelvaViaItems(items),
                                    isActionEnabled = false,
                                )
                            )
                        } else {
                            current
                        }
                }
                // Re-enables actions; the card stays NeverShowAgain.
                NeverShowAgainAction.Succeeded -> {
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(listState = listState.copy(isActionEnabled = true))
                        } else {
                            current
                        }
                }
                is NeverShowAgainAction.Failed -> {
                    // The failure carries REMOVED as the state for a later rollback, and the card
                    // stays NeverShowAgain until the dialog is handled.
                    val current = mutableState.value
                    val targetId = action.id
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(
                                listState = listState.copy(isActionEnabled = true),
                                failureState = FailureState.Failed(targetId, CardItemState.REMOVED),
                            )
                        } else {
                            current
                        }
                }
            }
            is TakeInCandidateResultAction -> when (action) {
                is TakeInCandidateResultAction.Started -> {
                    // Undo: the item is looked up before the list is rewritten, so the event names
                    // the state being undone; a Standard or TakenIn item, or a missing one, sends
                    // no event.
                    val id = action.id
                    val item = findCardItem(id)
                    if (item != null) {
                        val undoTarget = when (item) {
                            is PribeVoItem.Deleted -> UndoSuggestedTelvaViaEvent.UndoTarget.Deleted
                            is PribeVoItem.NeverShowAgain ->
                                UndoSuggestedTelvaViaEvent.UndoTarget.NotShowThisPersonAgain
                            is PribeVoItem.Standard, is PribeVoItem.TakenIn -> null
                        }
                        if (undoTarget != null) {
                            tracker.analytics.track(UndoSuggestedTelvaViaEvent(undoTarget, id.value))
                        }
                    }
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            // Only a Deleted or NeverShowAgain card with the id is rebuilt as
                            // Standard; every other item, including a TakenIn card with that id,
                            // is returned as is.
                            val items = listState.items.list.map { listItem ->
                                if (listItem is PribeVoItem.CardItem && listItem.id == id) {
                                    if (listItem is PribeVoItem.Deleted ||
                                        listItem is PribeVoItem.NeverShowAgain
                                    ) {
                                        // The cast relies on Deleted and NeverShowAgain both being
                                        // RemovedItem and throws ClassCastException otherwise; the
                                        // rebuilt card keeps every field and the edit flag.
                                        val removed = listItem as PribeVoItem.RemovedItem
                                        PribeVoItem.Standard(
                                            removed.id,
                                            removed.organizationCode,
                                            removed.companyName,
                                            removed.lastName,
                                            removed.firstName,
                                            removed.departmentName,
                                            removed.title,
                                            removed.email,
                                            removed.tel,
                                            removed.mobile,
                                            removed.fax,
                                            removed.address,
                                            removed.tags,
                                            removed.isEdited,
                                        )
                                    } else {
                                        listItem
                                    }
                                } else {
                                    listItem
                                }
                            }
                            // Actions stay disabled until Succeed or Error arrives.
                            current.copy(
                                listState = listState.copy(
                                    items = SuggestedTelvaViaItems(items),
                                    isActionEnabled = false,
                                )
                            )
                        } else {
                            current
                        }
                }
                is TakeInCandidateResultAction.Succeed -> {
                    // Re-enables actions; the restored Standard card is kept.
                    val current = mutableState.value
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(listState = listState.copy(isActionEnabled = true))
                        } else {
                            current
                        }
                }
                is TakeInCandidateResultAction.Error -> {
                    // previousState comes from the action rather than a fixed value, so the
                    // failure can name either removed state the undo started from, while the card
                    // stays Standard until the dialog is handled.
                    val current = mutableState.value
                    val targetId = action.id
                    val previousState = action.previousState
                    val listState = (current as? PribeVoState.Content)?.listState
                    mutableState.value =
                        if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                            current.copy(
                                listState = listState.copy(isActionEnabled = true),
                                failureState = FailureState.Failed(targetId, previousState),
                            )
                        } else {
                            current
                        }
                }
            }
            is CandidateEditedAction -> {
                // Applies an edit only to a Standard card with the id; edits for taken-in or
                // removed cards, or arriving before the list is loaded, are dropped.
                val current = mutableState.value
                val edited = action.editedCandidate
                val id = edited.id
                val listState = (current as? PribeVoState.Content)?.listState
                mutableState.value =
                    if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                        // The edited tel1 fills tel, memo is set from the edit, and isEdited
                        // becomes true, which later feeds the take-in event; the fetched snapshot
                        // in the tracker is not changed, so later comparisons still see the
                        // original values.
                        val items = listState.items.list.map { item ->
                            if (item is PribeVoItem.Standard && item.id == id) {
                                // The edited fields replace the suggestion's; the original stays in the tracker.
                                item.copy(
                                    organizationCode = edited.organizationCode,
                                    companyName = edited.companyName,
                                    lastName = edited.lastName,
                                    firstName = edited.firstName,
                                    departmentName = edited.departmentName,
                                    title = edited.title,
                                    email = edited.email,
                                    tel = edited.tel1,
                                    mobile = edited.mobile,
                                    fax = edited.fax,
                                    address = edited.address,
                                    memo = edited.memo,
                                    isEdited = true,
                                )
                            } else {
                                item
                            }
                        }
                        current.copy(listState = listState.copy(items = SuggestedTelvaViaItems(items)))
                    } else {
                        current
                    }
            }
            // Sets scrollCommand back to None after a scroll; items, position and enable flags are
            // unchanged.
            ScrollCompletedAction -> {
                val current = mutableState.value
                val listState = (current as? PribeVoState.Content)?.listState
                mutableState.value =
                    if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                        current.copy(listState = listState.copy(scrollCommand = ScrollCommand.None))
                    } else {
                        current
                    }
            }
            is PageChangedAction -> {
                // Analytics use the list as shown before the new position is stored; getOrNull
                // gives null for a position past the end, and a non-card item also gives null,
                // both leading to the log line below.
                val position = action.newPage
                val shown = uiState.value
                val shownList = (shown as? PribeVoState.Content)?.listState
                val item = (shownList as? CardListState.Loaded)?.items?.getOrNull(position)
                    as? PribeVoItem.CardItem
                val card = item?.let { tracker.suggestedBizCards[it.id] }
                if (item != null && card != null) {
                    // A page landing on a taken-in or removed card sends neither an event nor a
                    // log. The event reports which fields the fetched suggestion had, not the
                    // edited item.
                    if (item is PribeVoItem.Standard) {
                        tracker.analytics.track(
                            ShowSuggestedTelvaViaEvent(
                                card.transcriptionSuggestedTelvaViaId.value,
                                card.companyName != null,
                                card.departmentName != null,
                                card.title != null,
                                card.lastName != null,
                                card.firstName != null,
                                card.fax != null,
                                card.email != null,
                                card.tel != null,
                                card.mobile != null,
                                card.address?.postalCode != null,
                                card.address?.prefecture != null,
                                card.address?.city != null,
                                card.address?.street != null,
                                card.address?.building != null,
                            )
                        )
                    }
                } else {
                    try {
                        Firebase.crashlytics
                            .log("Mix Panel Event 'Show Card on Suggested TelvaVia List' is not tracked successfully.")
                    } catch (e: Throwable) {
                        // Crash reporting must never break the screen
                    }
                }
                // The new position is stored and any pending scroll command is cleared in the same
                // write, whether or not the analytics above succeeded.
                val current = mutableState.value
                val listState = (current as? PribeVoState.Content)?.listState
                mutableState.value =
                    if (current is PribeVoState.Content && listState is CardListState.Loaded) {
                        current.copy(
                            listState = listState.copy(
                                currentPosition = action.newPage,
                                scrollCommand = ScrollCommand.None,
                            )
                        )
                    } else {
                        current
                    }
            }
            is ErrorDialogHandledAction -> {
                // Closes the error dialog: the target card is set to rollbackTo through withState,
                // the list scrolls back to it and the failure is cleared; without a Loaded list
                // only the failure is cleared, and Error or Restricted states stay unchanged.
                val current = mutableState.value
                val targetId = action.targetId
                val rollbackTo = action.rollbackTo
                mutableState.value = if (current is PribeVoState.Content) {
                    val listState = current.listState
                    if (listState is CardListState.Loaded) {
                        val items = listState.items
                        val rolledBack = SuggestedTelvaViaItems(
                            items.list.map { item ->
                                if (item is PribeVoItem.CardItem && item.id == targetId) {
                                    item.withState(rollbackTo)
                                } else {
                                    item
                                }
                            }
                        )
                        // Scroll back to the card that was rolled back
                        val index = items.list.indexOfFirst {
                            it is PribeVoItem.CardItem && it.id == targetId
                        }
                        // The index comes from the list before rollback, whose order is the same,
                        // so a card at index 4 gives ScrollTo(4).
                        current.copy(
                            listState = listState.copy(
                                items = rolledBack,
                                scrollCommand = ScrollCommand.ScrollTo(index),
                            ),
                            failureState = FailureState.None,
                        )
                    } else {
                        current.copy(failureState = FailureState.None)
                    }
                } else {
                    current
                }
            }
            // Hides the tutorial dialog in each state variant; Error and Restricted carry only the
            // dialog flag, so they are rebuilt instead of copied.
            DismissTutorial -> {
                val current = mutableState.value
                mutableState.value = when (current) {
                    is PribeVoState.Error -> PribeVoState.Error(false)
                    is PribeVoState.Content -> current.copy(isDialogVisible = false)
                    is PribeVoState.Restricted -> PribeVoState.Restricted(false)
                }
            }
            is GetTutorialReadFlagAction -> {
                // Sets the dialog flag in each state variant from the action, replacing any
                // earlier value, including one cleared by DismissTutorial.
                val current = mutableState.value
                val isVisible = action.shouldShowTutorial
                mutableState.value = when (current) {
                    is PribeVoState.Error -> PribeVoState.Error(isVisible)
                    is PribeVoState.Content -> current.copy(isDialogVisible = isVisible)
                    is PribeVoState.Restricted -> PribeVoState.Restricted(isVisible)
                }
            }
            is SelectTagsAction -> {
                // The whole state goes to stateUpdater, which decides which variants and items the
                // new tags reach.
                val current = mutableState.value
                mutableState.value = stateUpdater.updateTags(current, action.id, action.tags)
            }
            else -> Unit
        }
    }

    /**
     * Returns the first card item with the id from the shown list, or null when the state is not
     * Content, the list is not Loaded, or no card matches; list items that are not CardItem are
     * skipped.
     */
    fun findCardItem(id: TranscriptionSuggestedTelvaViaId): PribeVoItem.CardItem? {
        val current = uiState.value
        if (current !is PribeVoState.Content) {
            return null
        }
        val listState = current.listState
        if (listState !is CardListState.Loaded) {
            return null
        }
        return listState.items.list
            .filterIsInstance<PribeVoItem.CardItem>()
            .firstOrNull { it.id == id }
    }
}
