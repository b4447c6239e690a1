/*
 * Body text for a table cell, aligned to the start and centered vertically in its Box, using the
 * table style recolored to the primary text color.
 */
package contact.detail.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun BoxScope.TableTextContent(text: String) {
    Text(
        text = text,
        modifier = Modifier.align(Alignment.CenterStart),
        style = TextStyles.tableText.copy(color = AppColors.textPrimary)
    )
}
