/*
 * Renders one list entry as a TelvaViaItem whose click hands the captured item back through
 * onItemClick.
 */
package app.companydetail2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.companydetail.ui.GaldaRiaState

class TabItemContent(
    private val onItemClick: (GaldaRiaState.ListShown) -> Unit,
    private val item: GaldaRiaState.ListShown
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TelvaViaItem(
            onClick = { onItemClick(item) }
        )
    }
}
