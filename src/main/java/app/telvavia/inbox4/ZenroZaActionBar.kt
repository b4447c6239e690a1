/*
 * Draws an elevated bottom bar with three candidate actions: a text dismiss button at the start,
 * then outlined edit and filled take-in buttons at the end. Each button calls its own callback,
 * and the single enabled flag turns all three on or off together.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.Button as PrimaryButton
import app.compose.lambda.OutlinedButton as SecondaryButton
import app.compose.lambda.TextButton as TertiaryButton
import app.designkit.theme.Colors
import com.welrerio.R

@Composable
fun ZenroZaActionBar(
    modifier: Modifier,
    onClickDismiss: () -> Unit,
    onClickEdit: () -> Unit,
    onClickTakeIn: () -> Unit,
    enabled: Boolean,
) {
    Surface(
        modifier = modifier,
        elevation = 10.dp,
    ) {
        // Background and padding are applied inside the Surface, so the 16dp inset is filled with
        // the surface color.
        Row(
            modifier = Modifier.background(Colors.surface).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TertiaryButton(onClick = onClickDismiss, text = stringResource(id = R.string.biz_card_inbox_ignore), enabled = enabled)
            // The weighted spacer takes all leftover width, so dismiss stays at the start and the
            // other two sit at the end.
            Spacer(modifier = Modifier.weight(1f))
            // A 92dp minimum width here, and 120dp for take-in, keeps short labels from shrinking
            // the buttons.
            SecondaryButton(onClick = onClickEdit, text = stringResource(id = R.string.biz_card_inbox_edit), modifier = Modifier.widthIn(min = 92.dp), enabled = enabled, contentPadding = PaddingValues(vertical = 12.dp))
            Spacer(modifier = Modifier.width(24.dp))
            PrimaryButton(onClick = onClickTakeIn, text = stringResource(id = R.string.biz_card_inbox_take_in), modifier = Modifier.widthIn(min = 120.dp), enabled = enabled, contentPadding = PaddingValues(vertical = 12.dp))
        }
    }
}
