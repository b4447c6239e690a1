/*
 * A composable chip that shows caption text in the accent color. The caller's modifier is applied
 * first, so its size or placement wraps the tint.
 */
package app.reaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** A short label on a rounded, lightly tinted background. */
@Composable
fun ReactionChip(modifier: Modifier, text: String) {
    // The background comes before the padding, so the tint also fills the 8dp side and 2dp top and
    // bottom padding inside the 12dp rounded shape.
    Text(
        text = text,
        style = TextStyles.caption.copy(color = AppColors.accent),
        modifier = modifier
            .background(AppColors.accentLight, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
