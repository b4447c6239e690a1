/*
 * Decides from the UI state whether a count button appears and, when it does, logs an analytics
 * event and draws the button wired to the fragment's entry action. The count is considered only
 * while the list state is ShowEmpty or ShowList; every other state hides it.
 */
package galdaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.telvavia.list2.TelvaViaCountState
import app.telvavia.list2.GaldaRiaState
import app.telvavia.list2.GaldaRiaUiState
import app.analytics.event.ContactActionEvent

public class GaldaRiaStateContent(
    private val state: GaldaRiaUiState,
    private val store: GaldaRiaFragment,
) {
    @Composable
    public operator fun invoke() {
        val telvaViaState = state.bizCardsState
        val candidatesCount = state.telvaViaCandidatesCount

        val countState = if (telvaViaState is GaldaRiaState.ShowEmpty ||
            telvaViaState is GaldaRiaState.ShowList
        ) {
            when {
                // A null, zero or negative count hides the button; for example, 3 gives
                // CountShown(rawCount = 3).
                candidatesCount == null || candidatesCount <= 0 -> TelvaViaCountState.CountHidden
                else -> TelvaViaCountState.CountShown(rawCount = candidatesCount)
            }
        } else {
            TelvaViaCountState.CountHidden
        }

        when (countState) {
            is TelvaViaCountState.CountHidden -> {
                // nothing to show
            }
            is TelvaViaCountState.CountShown -> {
                // Sent when this branch enters composition or the count state changes, not on
                // every recomposition.
                LaunchedEffect(countState) {
                    store.tracker.track(ContactActionEvent(countState.rawCount))
                }

                // Keying remember on store and countState keeps the same callback across
                // recompositions until either of them changes.
                val onClick = remember(store, countState) {
                    { store.onEntryAction(countState) }
                }
                TelvaViaCountButton(
                    count = countState.count,
                    onClick = onClick,
                )
            }
        }
    }
}
