/*
 * Runs the follow tooltip's delayed auto-dismiss: it launches a countdown, records its job on the
 * creator, then hides the tooltip in the loader and dispatches TooltipDismissed.
 */
package companydetail.flux

import com.welrerio.domain.constant.VisibilityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 10,000 ms, so the tooltip hides ten seconds after launch.
 */
private const val AUTO_DISMISS_DURATION_MILLIS = 10_000L

class AutoDismissCompanyFollowTooltipCoroutine
    constructor(
        private val creator: AutoDismissCompanyFollowTooltipActionCreator,
    ) {
        fun execute(scope: CoroutineScope) {
            // Replaces the creator's job reference; an earlier job is not cancelled here.
            creator.dismissJob = scope.launch {
                delay(AUTO_DISMISS_DURATION_MILLIS)
                // Visibility is persisted before the dispatch, so listeners see the stored hidden
                // state.
                creator.repository.setCompanyFollowTooltipVisibility(VisibilityStatus.HIDDEN)
                creator.store.dispatch(TooltipDismissed)
            }
        }
    }
