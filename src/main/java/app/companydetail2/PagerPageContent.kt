/*
 * Adapts a composable that takes a page number to the pager's page-content signature, drawing
 * content for each requested page.
 */
package app.companydetail2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal class PagerPageContent (
    private val content: @Composable (Int) -> Unit
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        content(page)
    }
}
