/*
 * Renders one list entry as a CompanyRow whose click hands that entry's ListShown state to the
 * supplied onItemClick callback.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.companydetail.ui.GaldaRiaState
import app.ui.component.CompanyRow

internal class CompanyItemContent(
    private val onItemClick: (GaldaRiaState.ListShown) -> Unit,
    private val item: GaldaRiaState.ListShown,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The click lambda is remembered with onItemClick and item as keys, so recomposition
        // reuses it until either changes.
        CompanyRow(
            onClick = remember(onItemClick, item) {
                {
                    onItemClick.invoke(item)
                }
            },
        )
    }
}
