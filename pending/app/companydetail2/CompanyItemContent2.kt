/*
 * Renders one lazy-list item by passing the held content to CompanyItemSection, always with the
 * fixed leading arguments 0 and null.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.graphics.color.j0_2

class CompanyItemContent2(
    private val content: j0_2
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        CompanyItemSection(0, null, content)
    }
}
