/*
 * Small Compose building blocks for the home feed's promotion cards: an outlined action button,
 * two elevated card surfaces, a close icon, a logo image and three text styles. PromotionCard and
 * ButtonRow each wrap their content composable in the same rounded, shadowed surface and pass
 * their callbacks straight through. The remaining functions are leaf elements that
 * PromotionCardContent arranges inside the card. The file-level JvmName gives Java callers one
 * FeedComponents class holding these top-level functions.
 */
@file:JvmName("FeedComponents")

package app.home.feed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors
import app.promotion2.PromotionViewProperty
import app.promotion2.InAppPromotionType
import app.theme.TextStyles

/**
 * White, square-ish outlined button used for both card actions; the caller's modifier carries the
 * layout weight, and the padding is 14dp horizontal and 12dp vertical.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        border = BorderStroke(1.dp, SolidColor(AppColors.border)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            disabledContainerColor = Color.White,
        ),
        contentPadding = PaddingValues(14.dp, 12.dp, 14.dp, 12.dp)
    ) {
        Text(text)
    }
}

/**
 * Surface shape, colour and elevation match PromotionCard's, so both card kinds look alike in the
 * feed; changing one without the other breaks that match.
 */
@Composable
fun ButtonRow(
    count: Int,
    modifier: Modifier = Modifier,
    onShowDetails: () -> Unit,
    onConfirm: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppColors.cardBackground,
        shadowElevation = 8.dp,
    ) {
        // The names are remapped here: count becomes unreadCount and onShowDetails becomes
        // onHowToOpenClicked.
        InboxPromotionContent(
            unreadCount = count,
            onConfirmClicked = onConfirm,
            onHowToOpenClicked = onShowDetails,
        )
    }

}

/**
 * Close glyph only; it carries no click handling, so the caller adds clickable through the
 * modifier, and a null contentDescription leaves it unlabelled for accessibility.
 */
@Composable
fun PromotionIcon(modifier: Modifier) {
    Icon(
        modifier = modifier,
        painter = painterResource(
            id = R.drawable.ic_24_common_close,
        ),
        contentDescription = null,
        tint = AppColors.textSecondary
    )
}

/**
 * The card's outer shell; all layout and callback wiring happen in PromotionCardContent.
 */
@Composable
fun PromotionCard(
    promotion: PromotionViewProperty.InAppPromotionViewProperty,
    modifier: Modifier,
    onDescriptionClick: () -> Unit,
    onFeatureClick: (type: InAppPromotionType) -> Unit,
    onCloseClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppColors.cardBackground,
        shadowElevation = 8.dp,
    ) {
        PromotionCardContent(
            promotion = promotion,
            onCloseClick = onCloseClick,
            onFeatureClick = onFeatureClick,
            onDescriptionClick = onDescriptionClick
        )
    }
}

@Composable
fun LogoImage(modifier: Modifier) {
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.logo_app_icon_24_gray_background),
        contentDescription = null
    )
}

/**
 * Sets textPrimary explicitly, whereas Caption and Label take their colour from the style or the
 * surrounding content colour.
 */
@Composable
fun Subtitle(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.textPrimary,
        style = TextStyles.subtitle,
    )
}

@Composable
fun Caption(
    modifier: Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyles.caption,
    )
}

@Composable
fun Label(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyles.label,
    )
}
