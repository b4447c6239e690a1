/*
 * Builds the inbox tutorial as a surface with a title, an accent bar, a description, an
 * illustration and a confirm button, plus a full-screen dialog wrapper. The close icon and the
 * confirm button both call the same onClickClose. The dialog ignores back presses and outside
 * taps, so that callback is the only way out the content offers, and the caller must hide the
 * dialog when it fires.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.compose.lambda.Button as PrimaryButton
import app.theme.AppColors as Colors
import app.theme.TextStyles
import com.welrerio.R

@Composable
fun ZenroZaTutorial(
    onClickClose: () -> Unit,
) {
    // The Box overlays the close icon on the column; the column's 48dp top padding leaves room for
    // the icon, which sits 16dp from the top-start corner.
    Box(
        modifier = Modifier.background(Colors.surface),
    ) {
        // zIndex 1 draws the icon above the column, which comes later in the Box and would
        // otherwise be on top; because clickable follows the padding, only the icon itself
        // responds to taps, not its 16dp margin.
        Icon(
            painter = painterResource(id = R.drawable.designkit_ic_close_normal),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 16.dp)
                .clickable(onClick = onClickClose)
                .zIndex(1f),
            tint = Colors.textSecondary,
        )
        Column(
            modifier = Modifier.padding(top = 48.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.biz_card_inbox_tutorial_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.headline.copy(color = Colors.textPrimary),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A short 28dp by 4dp bar in the primary color serves as an accent under the title.
            Divider(
                modifier = Modifier.width(28.dp),
                color = Colors.primary,
                thickness = 4.dp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(id = R.string.biz_card_inbox_tutorial_description),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.body.copy(color = Colors.textSecondary),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // FillWidth scales the illustration to the width left after 20dp of side padding and
            // keeps its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.telvavia_msg_balloon),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                onClick = onClickClose,
                text = stringResource(id = R.string.biz_card_inbox_tutorial_ok),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            )
        }
    }
}

@Composable
fun ZenroZaTutorialDialog(
    onClickClose: () -> Unit,
) {
    // An empty onDismissRequest, together with back-press and outside-tap dismissal turned off,
    // keeps the dialog open until onClickClose is handled; usePlatformDefaultWidth false lets the
    // content size itself instead of taking the platform's default dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        ZenroZaTutorial(
            onClickClose = onClickClose,
        )
    }
}
