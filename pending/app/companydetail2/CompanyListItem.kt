/*
 * Lazy-list item that draws CompanyListItemContent with the scroll state it holds.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CompanyListItem(val scrollState: o2.j0_2) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CompanyListItemContent(scrollState = scrollState)
    }
}
