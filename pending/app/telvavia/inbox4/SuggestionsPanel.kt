package app.telvavia.inbox4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import candidate.CandidateState as ItemState
import inboxmodel.ScreenState
import inboxmodel.SuggestionPage
import kotlinx.coroutines.CoroutineScope
import com.welrerio.domain.entity.Tag
import locale.LocaleSetting
import searchcondition.SearchConditionLabels as TagsViewPropertyFactory

/**
 * Shows a centred spinner while the state is Initial. Once Loaded, every part of the state goes to
 * ZenroZa.
 */
@Composable
fun SuggestionsPanel(pageShown: SuggestionPage.Shown, localeSetting: LocaleSetting, tagsViewPropertyFactory: TagsViewPropertyFactory, modifier: Modifier, onClickChangeTag: (List<Tag>) -> Unit, onClickShowMoreTag: (List<Tag>) -> Unit, onItemCheckShareChanged: (TranscriptionSuggestedTelvaViaId, Boolean) -> Unit, onClickUndoDismissOrNeverShowAgainCandidate: (TranscriptionSuggestedTelvaViaId, ItemState) -> Unit, onClickNeverShowAgainCandidate: (TranscriptionSuggestedTelvaViaId) -> Unit, onAutoScrollFinished: () -> Unit, onPageChanged: (Int) -> Unit, onClickClose: () -> Unit) {
    when (val state: ScreenState = pageShown.state) {
        ScreenState.Initial -> {
            Box(modifier, Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        is ScreenState.Loaded -> {
            // Created only in the Loaded branch, so the pager position is forgotten if the state
            // returns to Initial. The lambda re-reads pageCount whenever the pager asks.
            val pagerState: PagerState = rememberPagerState { pageShown.pageCount }
            val scope: CoroutineScope = rememberCoroutineScope()
            // The adapter is remembered per callback, so ZenroZa keeps one instance until
            // that callback changes. The never-show-again lambda is rebuilt on every
            // recomposition.
            ZenroZa(modifier, tagsViewPropertyFactory, pagerState, state.cards, localeSetting, state.currentPage, state.isEditable, state.isIndicatorVisible, state.isPagerVisible, state.pageCount, state.autoScrollSelection, state.isAutoScrollEnabled, scope, onClickChangeTag, onClickShowMoreTag, onItemCheckShareChanged, { id -> onClickNeverShowAgainCandidate(id) }, remember(onClickUndoDismissOrNeverShowAgainCandidate) { SuggestedCardItemStateAdapter(onClickUndoDismissOrNeverShowAgainCandidate) }, onAutoScrollFinished, onPageChanged, onClickClose)
        }
    }
}
