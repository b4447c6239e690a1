/*
 * Stores the more-button label as a reusable composable lambda for row-scoped slots.
 */
package app.companydetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val moreButtonLambda: @Composable RowScope.() -> Unit = { MoreButtonTextContent() }
