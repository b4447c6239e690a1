/*
 * Removes one card from the shown list by its id and returns a new UI state, switching to the
 * empty state when the last card goes; any state other than a list is returned as is.
 */
package app.telvavia.flux2

import app.telvavia.list2.GaldaRiaState
import app.telvavia.list2.GaldaRiaUiState
import settings.LocaleSetting

class GaldaRiaDeleteReducer(
    val preferences: LocaleSetting,
) {
    fun removeTelvaVia(
        current: GaldaRiaUiState,
        telvaViaId: String,
    ): GaldaRiaUiState {
        val showList = current.bizCardsState as? GaldaRiaState.ShowList
            ?: return current

        // Only the first card with a matching id is removed; null when none matches, leaving the
        // copy unchanged.
        val targetIndex =
            showList.bizCards.indexOfFirst { it.source.telvaViaId == telvaViaId }
                .takeIf { it >= 0 }

        val newList = showList.bizCards.toMutableList().apply {
            if (targetIndex != null) {
                removeAt(targetIndex)
            }
        }

        // Sort choice and sort box visibility carry over into the empty state.
        return if (newList.isEmpty()) {
            current.copy(
                bizCardsState = GaldaRiaState.ShowEmpty(
                    currentSort = showList.currentSort,
                    sortBoxVisibility = showList.sortBoxVisibility,
                ),
            )
        } else {
            current.copy(
                bizCardsState = showList.copy(bizCards = newList),
            )
        }
    }
}
