package app.telvavia.indicator

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import app.theme.AppColors

/** The arrow at the end of a section header that opens more; nothing while [show] is false. */
@Composable
fun SectionIndicator(show: Boolean) {
    if (show) {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = AppColors.textSecondary,
        )
    }
}
