package app.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** Where a divider stands: between rows of one list (inset from the start) or between sections (full width). */
enum class DividerType {
    Item,
    Section,
}

/**
 * A 1dp rule in the border colour. An [DividerType.Item] divider starts 16dp in, like the rows'
 * text; a [DividerType.Section] divider spans the whole width.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, type: DividerType = DividerType.Item) {
    val inset = if (type == DividerType.Item) Modifier.padding(start = 16.dp) else Modifier
    HorizontalDivider(modifier = modifier.fillMaxWidth().then(inset), thickness = 1.dp, color = AppColors.border)
}

/** The full-width rule between two sections. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = Divider(modifier, DividerType.Section)
