@file:JvmName("SuggestedTelvaViaScreenKt")

package app.telvavia.inbox4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.welrerio.R
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import app.ui.dialog.showSingleButtonDialog as SingleButtonDialog
import app.feed.ui.ErrorContent
import app.feed.ui.ErrorRetrieveContent
import app.pribevo.model.FailureState
import app.pribevo.model.PribeVoState
import app.pribevo.model.TakeInErrorType
import candidate.CandidateState as DismissOrNeverShowAgainActionState
import candidate.VisibilityState
import app.pribevo.PribeVoReducer
import inboxmodel.SuggestionPage
import locale.LocaleSetting
import searchcondition.SearchConditionLabels as TagsViewPropertyFactory

@Composable
fun SuggestedTelvaViaScreen(
    localeSetting: LocaleSetting,
    store: PribeVoReducer,
    tagsViewPropertyFactory: TagsViewPropertyFactory,
    onClickNavigationBack: () -> Unit,
    onClickChangeTag: (List<Tag>) -> Unit,
    onClickShowMoreTag: (List<Tag>) -> Unit,
    onItemCheckShareChanged: (TranscriptionSuggestedTelvaViaId, Boolean) -> Unit,
    onClickDismissCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onClickUndoDismissOrNeverShowAgainCandidate: (TranscriptionSuggestedTelvaViaId, DismissOrNeverShowAgainActionState) -> Unit,
    onClickNeverShowAgainCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onClickEditCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onClickTakeInCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onAutoScrollFinished: () -> Unit,
    onPageChanged: (pageNumber: Int) -> Unit,
    onClickErrorDialogOk: (TranscriptionSuggestedTelvaViaId, DismissOrNeverShowAgainActionState) -> Unit,
    onClickClose: () -> Unit,
    onClickTutorialClose: () -> Unit,
    onRetryOnApiAndNetwork: () -> Unit,
) {
    // The content and the tutorial flag are both read from this one state value, so they stay
    // consistent within a single composition.
    val state = store.uiState.value
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        SuggestedTelvaViaContent(
            state = state,
            localeSetting = localeSetting,
            tagsViewPropertyFactory = tagsViewPropertyFactory,
            onClickNavigationBack = onClickNavigationBack,
            onClickChangeTag = onClickChangeTag,
            onClickShowMoreTag = onClickShowMoreTag,
            onItemCheckShareChanged = onItemCheckShareChanged,
            onClickDismissCandidate = onClickDismissCandidate,
            onClickUndoDismissOrNeverShowAgainCandidate = onClickUndoDismissOrNeverShowAgainCandidate,
            onClickNeverShowAgainCandidate = onClickNeverShowAgainCandidate,
            onClickEditCandidate = onClickEditCandidate,
            onClickTakeInCandidate = onClickTakeInCandidate,
            onAutoScrollFinished = onAutoScrollFinished,
            onPageChanged = onPageChanged,
            onClickErrorDialogOk = onClickErrorDialogOk,
            onClickClose = onClickClose,
            onRetryOnApiAndNetwork = onRetryOnApiAndNetwork,
        )
        // Drawn after the content inside the Box, so the tutorial dialog appears above the whole
        // scaffold, including any error dialog.
        if (state.isDialogVisible) {
            ZenroZaTutorialDialog(
                onClickClose = onClickTutorialClose,
            )
        }
    }
}

/**
 * onRetryOnApiAndNetwork defaults to a no-op, so a caller that leaves it out gets a retry control
 * that does nothing.
 */
@Composable
internal fun SuggestedTelvaViaContent(
    state: PribeVoState,
    localeSetting: LocaleSetting,
    tagsViewPropertyFactory: TagsViewPropertyFactory,
    onClickNavigationBack: () -> Unit,
    onClickChangeTag: (List<Tag>) -> Unit,
    onClickShowMoreTag: (List<Tag>) -> Unit,
    onItemCheckShareChanged: (TranscriptionSuggestedTelvaViaId, Boolean) -> Unit,
    onClickDismissCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onClickUndoDismissOrNeverShowAgainCandidate: (TranscriptionSuggestedTelvaViaId, DismissOrNeverShowAgainActionState) -> Unit,
    onClickNeverShowAgainCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onClickEditCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onClickTakeInCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit,
    onAutoScrollFinished: () -> Unit,
    onPageChanged: (pageNumber: Int) -> Unit,
    onClickErrorDialogOk: (TranscriptionSuggestedTelvaViaId, DismissOrNeverShowAgainActionState) -> Unit,
    onClickClose: () -> Unit,
    onRetryOnApiAndNetwork: () -> Unit = {},
) {
    // Remembered so the snackbar host state survives recomposition; a fresh ScaffoldState on each
    // pass would drop a snackbar that is already showing.
    val scaffoldState = rememberScaffoldState()

    // The bottom bar depends on visibilityState, not on which state subtype the content branch
    // draws.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { ZenroZaTopBar(onClickNavigationBack) },
        bottomBar = {
            when (val visibilityState = state.visibilityState()) {
                // No bottom bar is drawn when Invisible. When Visible, each button reads
                // state.currentSuggestion at click time, and areButtonsEnabled can show the bar
                // with all three buttons disabled.
                VisibilityState.Invisible -> Unit
                is VisibilityState.Visible -> ZenroZaActionBar(
                    modifier = Modifier.fillMaxWidth(),
                    onClickDismiss = { onClickDismissCandidate(state.currentSuggestion) },
                    onClickEdit = { onClickEditCandidate(state.currentSuggestion) },
                    onClickTakeIn = { onClickTakeInCandidate(state.currentSuggestion) },
                    enabled = visibilityState.areButtonsEnabled
                )
            }
        },
        snackbarHost = { SnackbarHost(it) },
        content = { innerPadding: PaddingValues ->
            when (state) {
                is PribeVoState.Error -> {
                    // The Empty state offers a retry. innerPadding keeps it clear of the top and
                    // bottom bars.
                    ErrorRetrieveContent(
                        modifier = Modifier.padding(innerPadding).fillMaxSize(),
                        onRetry = onRetryOnApiAndNetwork
                    )
                }
                is PribeVoState.Content -> {
                    SuggestionsPanel(
                        pageShown = SuggestionPage.Shown.of(state),
                        localeSetting = localeSetting,
                        tagsViewPropertyFactory = tagsViewPropertyFactory,
                        modifier = Modifier.padding(innerPadding).fillMaxSize(),
                        onClickChangeTag = onClickChangeTag,
                        onClickShowMoreTag = onClickShowMoreTag,
                        onItemCheckShareChanged = onItemCheckShareChanged,
                        onClickUndoDismissOrNeverShowAgainCandidate = onClickUndoDismissOrNeverShowAgainCandidate,
                        onClickNeverShowAgainCandidate = onClickNeverShowAgainCandidate,
                        onAutoScrollFinished = onAutoScrollFinished,
                        onPageChanged = onPageChanged,
                        onClickClose = onClickClose,
                    )
                    // Drawn after SuggestionsPanel, so any error dialog sits above the
                    // suggestions. Hidden draws nothing.
                    when (val suggestionState = state.failureState) {
                        FailureState.None -> {
                        }
                        is FailureState.Failed -> {
                            // The error dialogs can only be closed with their OK button.
                            when (suggestionState.errorType) {
                                TakeInErrorType.API_AND_NETWORK -> {
                                    // Title and network message are joined with a newline into one
                                    // message, so the dialog shows them as two lines.
                                    val message = stringResource(
                                        R.string.biz_card_inbox_error_of_action_dialog_title
                                    ) + "\n" + stringResource(
                                        R.string.common_network_error_message
                                    )
                                    // OK hands back the entity id and action state held by the
                                    // shown state, so the handler knows which candidate and action
                                    // the dialog refers to.
                                    SingleButtonDialog(
                                        onDismiss = {},
                                        text = message,
                                        confirmButtonText = stringResource(R.string.common_ok_text),
                                        onClickConfirmButton = {
                                            onClickErrorDialogOk(
                                                suggestionState.id,
                                                suggestionState.rollbackTo
                                            )
                                        },
                                        properties = DialogProperties(
                                            dismissOnBackPress = false,
                                            dismissOnClickOutside = false
                                        )
                                    )
                                }
                                // Same OK-only dialog as the network case, with a single message
                                // and no title line.
                                TakeInErrorType.REGISTRATION_LIMIT -> {
                                    SingleButtonDialog(
                                        onDismiss = {},
                                        text = stringResource(R.string.common_registration_limit_over_error_text),
                                        confirmButtonText = stringResource(R.string.common_ok_text),
                                        onClickConfirmButton = {
                                            onClickErrorDialogOk(
                                                suggestionState.id,
                                                suggestionState.rollbackTo
                                            )
                                        },
                                        properties = DialogProperties(
                                            dismissOnBackPress = false,
                                            dismissOnClickOutside = false
                                        )
                                    )
                                }
                                // Same OK-only dialog, shown for the tag permission error.
                                TakeInErrorType.TAG_INVALID -> {
                                    SingleButtonDialog(
                                        onDismiss = {},
                                        text = stringResource(R.string.biz_card_inbox_tag_permission_error),
                                        confirmButtonText = stringResource(R.string.common_ok_text),
                                        onClickConfirmButton = {
                                            onClickErrorDialogOk(
                                                suggestionState.id,
                                                suggestionState.rollbackTo
                                            )
                                        },
                                        properties = DialogProperties(
                                            dismissOnBackPress = false,
                                            dismissOnClickOutside = false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                is PribeVoState.Restricted -> {
                    // NoPermission shows only a warning icon and message, with no retry, unlike
                    // Empty.
                    ErrorContent(
                        modifier = Modifier.padding(innerPadding).fillMaxSize(),
                        icon = R.drawable.designkit_ic_warning,
                        message = R.string.biz_card_inbox_no_permission_error,
                    )
                }
            }

            val takenInMessage = stringResource(id = R.string.biz_card_inbox_biz_card_taken_in)
            LaunchedEffect(state.takenIn) {
                // takenIn may be null, so only an explicit true shows the snackbar. Because the
                // effect is keyed on takenIn, it fires once each time the value changes to true,
                // not on every recomposition. showSnackbar suspends until the snackbar is
                // dismissed, and a later change of takenIn cancels that wait.
                if (state.takenIn == true) {
                    scaffoldState.snackbarHostState.showSnackbar(takenInMessage)
                }
            }
        }
    )
}
