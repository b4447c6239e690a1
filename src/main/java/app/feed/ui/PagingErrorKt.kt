/*
 * Shows a centered title and a link-styled message on a full-width band for a failed page load,
 * and calls onRetry when the message is tapped. The band color comes from the color parameter and
 * defaults to AppColors.surface.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.ComposeUtils
import com.welrerio.R

/**
 * Full-width message for a failed page load. The color defaults to the surface color, the same color
 * ContactUpdateItem uses for its card background.
 */
@Composable
fun PagingError(
    onRetry: () -> Unit,
    color: Color = AppColors.surface
) {
    // Background is applied before padding, so the color also covers the 16dp side insets and the
    // 24dp top and bottom insets.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ComposeUtils.getStringRes(R.string.common_paging_error_title),
                style = TextStyles.title.copy(color = AppColors.textPrimary)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Only this text is clickable, so the tap target is the message's own bounds rather
            // than the whole band, and each click calls onRetry once.
            Text(
                text = ComposeUtils.getStringRes(R.string.common_paging_error_message),
                modifier = Modifier.clickable(onClick = { onRetry() }),
                style = TextStyles.body.copy(color = AppColors.textLink)
            )
        }
    }
}
