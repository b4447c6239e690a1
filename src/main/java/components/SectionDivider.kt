package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The full-width band that separates one section of a screen from the next.
 */
@Composable
fun SectionDivider() {
    Spacer(Modifier.fillMaxWidth().height(8.dp).background(AppColors.background))
}
