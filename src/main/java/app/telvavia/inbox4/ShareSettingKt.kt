/*
 * Draws a share-setting block: a title and a secondary-colored description, then a row of two
 * labelled checkboxes that act as a mutually exclusive shared/private choice driven entirely by
 * the caller's isShared flag.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors as DesignColors
import app.theme.TextStyles
import selection.shareCheckbox

@Composable
fun ShareSettingSection(
    isShared: Boolean,
    isEditable: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.telvavia_share_share_setting_text),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyles.body
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.biz_card_inbox_share_setting_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyles.caption.copy(color = DesignColors.textSecondary)
        )
        // No state is held here; the ticks only move once the caller changes isShared in response
        // to onCheckChanged.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Checked exactly when isShared is true; a tap always reports true rather than the
            // checkbox's new state, so tapping it while already checked reports true again.
            shareCheckbox(
                isChecked = isShared,
                isEditable = isEditable,
                onCheckedChanged = { onCheckChanged(true) }
            )
            Text(
                text = stringResource(R.string.telvavia_share_status_share_text),
                style = TextStyles.body
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Shows the inverse of isShared, so exactly one of the pair is checked; a tap reports
            // false, e.g. isShared = true and a tap here calls onCheckChanged(false).
            shareCheckbox(
                isChecked = !isShared,
                isEditable = isEditable,
                onCheckedChanged = { onCheckChanged(false) }
            )
            Text(
                text = stringResource(R.string.telvavia_share_status_private_text),
                style = TextStyles.body
            )
        }
    }
}
