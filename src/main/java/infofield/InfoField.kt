/*
 * Stacks a label over its value: the label uses the caption style in the secondary text colour,
 * and the value uses the body style.
 */
package infofield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** A read-only field: its label over its value. */
@Composable
fun InfoField(label: String, value: String, modifier: Modifier) {
    // The padding comes after the caller's modifier, so it sits inside any background or size the
    // caller set.
    Column(modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(text = label, style = TextStyles.caption.copy(color = AppColors.textSecondary))
        Text(text = value, style = TextStyles.body)
    }
}
