/*
 * A full-width Text styled as a section label, with no state of its own.
 */
package app.contactlist.attended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** The label row above one month's contacts in the attended list. */
@Composable
fun HeaderLabel(label: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first. Background is set before padding, so the colour fills the
    // padded area as well as the text.
    Text(
        text = label,
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.sectionBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyles.style01.copy(color = AppColors.textSecondary)
    )
}
