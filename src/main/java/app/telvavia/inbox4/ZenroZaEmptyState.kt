/*
 * Shows a centered placeholder for when there are no new candidates: an icon, a message in the
 * secondary text color and a close button that calls the given callback.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.Button as PrimaryButton
import app.theme.AppColors as Colors
import app.theme.TextStyles
import com.welrerio.R

/**
 * TelvaVia Inbox - 新しい候補がない場合の表示
 */
@Composable
fun ZenroZaEmptyState(
    onClickClose: () -> Unit,
    modifier: Modifier,
) {
    // The centering only shows if the caller's modifier gives the column more room than its
    // content needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, so it carries no content description.
        Image(
            painter = painterResource(id = R.drawable.designkit_ic_telvavia_n),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        // Spacing is 12dp between the icon and the text, and 16dp above the button.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.biz_card_inbox_no_new_candidate),
            style = TextStyles.subtitle.copy(color = Colors.textSecondary),
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            onClick = onClickClose,
            text = stringResource(id = R.string.close_dialog_text),
        )
    }
}
