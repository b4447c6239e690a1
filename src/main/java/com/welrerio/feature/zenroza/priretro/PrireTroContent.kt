package com.welrerio.feature.zenroza.priretro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
            activity.localeSetting,
            activity.viewModel,
            activity.tagsViewPropertyFactory,
            remember(activity) { activity::finishWithTracking },
            remember(activity) { { activity.onCandidateClick(it) } },
            remember(activity) { { activity.onEditClick(it) } },
            remember(activity.checkShareChangeActionCreator) { activity.checkShareChangeActionCreator::execute },
            remember(activity) { { activity.onTelvaViaImageClick(it) } },
            remember(activity) { { candidateId, viewType -> activity.onRegisterClick(candidateId, viewType) } },
            remember(activity.neverShowAgainZenroZaCandidateActionCreator) { activity.neverShowAgainZenroZaCandidateActionCreator::execute },
            remember(activity) { { activity.onTagClick(it) } },
            remember(activity) { { activity.onHelpClick(it) } },
            remember(activity.autoScrollFinishedActionCreator) { activity.autoScrollFinishedActionCreator::execute },
            remember(activity.pageChangedActionCreator) { activity.pageChangedActionCreator::execute },
            remember(activity.errorDialogHandledActionCreator) { activity.errorDialogHandledActionCreator::execute },
            remember(activity) { activity::finishWithTracking },
            remember(activity.closeTutorialActionCreator) { activity.closeTutorialActionCreator::execute },
            remember(activity.fetchPrireTroActionCreator) { activity.fetchPrireTroActionCreator::execute },
        )
    }
}
