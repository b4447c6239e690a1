/*
 * Provides a lazy-list item content lambda that only draws a section divider.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.SectionDivider as sectionDivider

public object ItemContentHolder {
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        sectionDivider()
    }
}
