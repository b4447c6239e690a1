/*
 * Renders one lazy-list item by handing the held content straight to ContactSection.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.graphics.color.j0_2

class SectionItemContent(
    private val content: j0_2
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        ContactSection(content)
    }
}
