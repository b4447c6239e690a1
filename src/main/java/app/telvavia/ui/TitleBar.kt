/*
 * Shows a single-line title in a highlighted bar, cutting long text off with an ellipsis.
 */
package app.telvavia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TextStyles
import app.theme.AppColors as Theme

@Composable
internal fun TitleBar(modifier: Modifier, title: String) {
    // Background comes before padding, so the highlight color fills the 16dp side and 8dp vertical
    // insets too.
    Box(
        modifier = modifier
            .background(Theme.highlightColor)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxWidth bounds the text to the bar's inner width, so overflow past one line ends in
        // an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.label.copy(color = Theme.textSecondary)
        )
    }
}
