package com.welrerio.feature.zenroza.priretro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.pribevo.ErrorDialogHandledAction
import app.pribevo.ScrollCompletedAction
import app.telvavia.inbox4.SuggestedTelvaViaScreen as BizCardInboxCandidatesScreen

/**
 * Renders the candidate screen from the activity's state and handlers. Each callback is wrapped in
 * remember, so recomposition keeps the same lambda instance while its key, either the activity or
 * the action creator, stays the same.
 */
class PrireTroContent(private val activity: PrireTroActivity) {
    @Composable
    fun Content() {
        // Arguments are positional, so their order must match the screen's parameter list.
        // finishWithTracking fills two separate slots.
        BizCardInboxCandidatesScreen(
            activity.eventLogger,
            activity.viewModel,
            activity.tagsViewPropertyFactory,
            remember(activity) { activity::finishWithTracking },
            remember(activity) { { activity.onCandidateClick(it) } },
            remember(activity) { { activity.onEditClick(it) } },
            remember(activity.confirmActionCreator) { CandidateCheckedReference(activity.confirmActionCreator) },
            remember(activity) { { activity.onTelvaViaImageClick(it) } },
            remember(activity) { { candidateId, viewType -> activity.onRegisterClick(candidateId, viewType) } },
            remember(activity.checkActionCreator) { CandidateRemovedReference(activity.checkActionCreator) },
            remember(activity) { { activity.onTagClick(it) } },
            remember(activity) { { activity.onHelpClick(it) } },
            remember(activity.candidateActionCreator) { { activity.candidateActionCreator.dispatcher.dispatch(ScrollCompletedAction) } },
            remember(activity.candidateActionCreator) { CandidateIndexActionReference(activity.candidateActionCreator) },
            remember(activity.candidateActionCreator) { { id, rollbackTo -> activity.candidateActionCreator.dispatcher.dispatch(ErrorDialogHandledAction(id, rollbackTo)) } },
            remember(activity) { activity::finishWithTracking },
            remember(activity.closeTutorialActionCreator) { activity.closeTutorialActionCreator::execute },
            remember(activity.fetchPrireTroActionCreator) { FetchCandidatesReference(activity.fetchPrireTroActionCreator) },
        )
    }
}
