/*
 * Renders a section heading row with a title on the left and a SectionIndicator on the right. The
 * row becomes clickable only when a click handler is supplied.
 */
package app.telvavia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telvavia.indicator.SectionIndicator
import app.theme.TextStyles
import app.theme.AppColors as Theme

@Composable
internal fun SectionHeader(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    title: String,
    showIndicator: Boolean
) {
    val baseModifier = modifier.background(color = Theme.layerColor)
    // With onClick null, no clickable modifier is attached at all. Because clickable precedes
    // padding, the click area includes the 16dp horizontal padding.
    val clickModifier = if (onClick != null) baseModifier.clickable(onClick = onClick) else baseModifier
    Row(
        clickModifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all spare width, which keeps the indicator at the right
        // edge.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp)
                .padding(start = 8.dp),
            style = TextStyles.title
        )
        // showIndicator is passed straight through.
        SectionIndicator(showIndicator)
    }
}
