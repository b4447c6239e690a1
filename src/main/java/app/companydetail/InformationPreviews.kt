/*
 * Supplies composable preview content that shows the standard status view.
 */
package app.companydetail

import androidx.compose.runtime.Composable
import app.status.StatusType
import app.status.StatusView

val previewContent: @Composable () -> Unit = {
    StatusView(type = StatusType.Standard)
}
