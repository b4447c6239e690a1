/*
 * Draws a full-width section heading in the section title style, with 16dp of horizontal padding
 * and 20dp of vertical padding.
 */
@file:JvmName("SectionTitleKt")

package app.companyinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SectionDivider as Spacer
import app.theme.TextStyles

@Composable
fun SectionTitle(
    title: String,
) {
    // The divider is imported under the alias Spacer. It is drawn both above and below the title,
    // so the heading sits between two dividers.
    Spacer()
    Text(
        text = title,
        style = TextStyles.sectionTitle,
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 16.dp,
            vertical = 20.dp,
        ),
    )
    Spacer()
}
