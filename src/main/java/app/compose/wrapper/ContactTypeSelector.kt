/*
 * Shows the current contact type as a tappable label and value row between 6dp spacers, followed
 * by a divider. A tap only calls onClick. The caller must choose the new type and pass it back as
 * selectedType.
 */
package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import divider.ListDivider
import com.welrerio.R
import com.welrerio.domain.constant.ContactType

@Composable
fun ContactTypeSelector(
    selectedType: ContactType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(6.dp))
        val label = stringResource(id = R.string.contact_edit_type_label_text)
        // selectedType supplies its own string resource id, so the row shows whatever text that
        // type maps to.
        val currentTypeText = stringResource(id = selectedType.textResId)
        // The row is the build's AdjustmentTextRow (name, value, required, modifier, enabled): it
        // draws no chevron, and the trailing false is its enabled flag.
        AdjustmentTextRow(
            name = label,
            value = currentTypeText,
            required = false,
            modifier = Modifier.clickable { onClick() },
            false,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The divider sits below the lower spacer, outside the clickable row, so taps on it do not
        // trigger onClick.
        ListDivider()
    }
}
