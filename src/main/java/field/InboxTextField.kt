package field

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/**
 * A read-only field of the inbox card: its label over its value. The value is shown as passed, so
 * an empty value gives an empty line.
 */
@Composable
fun InboxTextField(
    label: String,
    value: String,
    modifier: Modifier,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(text = label, style = TextStyles.caption.copy(color = AppColors.textSecondary))
        Text(
            text = value,
            style = TextStyles.body.copy(fontWeight = fontWeight),
            maxLines = maxLines,
            overflow = overflow,
        )
    }
}
