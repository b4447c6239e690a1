/*
 * Draws a full-width, surface-colored column padded by 16 dp. Its top row shows the title in
 * heading style and, when an info value is present, an 8 dp gap and a clickable PropertyRow. The
 * caller's content is placed below that row in the same column.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import option.Option
import option.OptionalSome
import androidx.compose.foundation.layout.Spacer as Gap

@Composable
fun companyInfoHeader(
    modifier: Modifier,
    title: String,
    content: @Composable (ColumnScope.() -> Unit),
    infoIconState: Option<*>,
    onInformationClick: (DataSourceInfo) -> Unit
) {
    return Column(
        modifier = modifier.fillMaxWidth().background(AppColors.surface).padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, style = TextStyles.heading.copy(color = AppColors.textPrimary))
            // Any Option other than OptionalSome hides the info row. The wrapped value must be a
            // DataSourceInfo, or the cast below throws.
            if (infoIconState is OptionalSome<*>) {
                Gap(Modifier.width(8.dp))
                PropertyRow(
                    properties = infoIconState.value as DataSourceInfo,
                    onClick = onInformationClick
                )
            }
        }
        content()
    }
}
