/*
 * A lazy-list item lambda that draws a section divider and nothing else.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.SectionDivider as sectionDivider

val emptyItemLambda: @Composable LazyItemScope.() -> Unit = { sectionDivider() }
