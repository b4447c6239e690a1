/*
 * Draws the inbox promotion card as a stateless composable: a header row, a caption with the
 * unread count, and a confirm button. All of its data and both actions come from the parameters.
 * Tapping the attention icon calls onHowToOpenClicked, and tapping the full-width button calls
 * onConfirmClicked.
 */
package app.home.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R

/**
 * インボックスプロモーションフィードのコンテンツ
 */
@Composable
fun InboxPromotionContent(
    unreadCount: Int,
    onConfirmClicked: () -> Unit,
    onHowToOpenClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LogoImage(modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            // weight(1f, true) gives the subtitle all leftover row width, which pushes the
            // attention icon to the row's end.
            Subtitle(
                modifier = Modifier.weight(1f, true),
                text = stringResource(R.string.main_home_telvavia_inbox_promotion_title)
            )
            // The icon's 24dp size is also its whole tap area.
            AttentionIcon(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onHowToOpenClicked.invoke()
                    }
            )
        }
        Spacer(Modifier.height(8.dp))
        // unreadCount is passed twice: first to choose the plural form for the locale, then as the
        // format argument. In English, 1 picks the "one" form and 3 the "other" form.
        Caption(
            modifier = Modifier.fillMaxWidth(),
            text = pluralStringResource(
                R.plurals.main_home_telvavia_inbox_content_text,
                unreadCount,
                unreadCount
            )
        )
        Spacer(Modifier.height(16.dp))
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirmClicked,
            text = stringResource(R.string.main_home_telvavia_inbox_promotion_confirm_button)
        )
    }
}
