package app.ui.divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A thin horizontal rule in the border colour. */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = AppColors.border, thickness = 1.dp)
}
