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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.welrerio.R

/**
 * The inbox candidate promotion: how many candidate cards wait in the inbox, a button that goes to
 * register them, and a close icon in the header. A null modifier stands for the plain Modifier.
 */
@Composable
fun ZenroZaCandidatePromotion(
    count: Int,
    onRegisterClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier?,
) {
    // Same surface as PromotionCard and ButtonRow: 4dp corners, card background and 8dp shadow.
    Surface(
        modifier = modifier ?: Modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppColors.cardBackground,
        shadowElevation = 8.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LogoImage(modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
                // The weighted title keeps the close icon at the end of the row.
                Subtitle(
                    modifier = Modifier.weight(1f, true),
                    text = stringResource(R.string.main_home_telvavia_inbox_promotion_title)
                )
                PromotionIcon(
                    modifier = Modifier.size(24.dp).clickable(onClick = onCloseClick)
                )
            }
            Spacer(Modifier.height(8.dp))
            Caption(
                modifier = Modifier.fillMaxWidth(),
                text = pluralStringResource(R.plurals.main_home_telvavia_inbox_content_text, count, count)
            )
            Spacer(Modifier.height(16.dp))
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onRegisterClick,
                text = stringResource(R.string.main_home_telvavia_inbox_promotion_confirm_button)
            )
        }
    }
}
