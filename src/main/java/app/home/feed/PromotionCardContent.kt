/*
 * Lays out the inside of an in-app promotion card as a padded column in four bands. The first is a
 * header row with the logo, the fixed title and a close icon. The second holds the description
 * with an optional image, the third the promotion title, and the fourth the action buttons.
 * Optional parts of the promotion decide what appears: a null image drops the picture, and a null
 * promotion type drops the second button. Clicks go out through three callbacks, and the feature
 * callback receives the promotion's type.
 */
package app.home.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.util2.ComposeUtils
import app.promotion2.PromotionViewProperty
import app.promotion2.InAppPromotionType
import app.theme.AppColors

@Composable
internal fun PromotionCardContent(
    promotion: PromotionViewProperty.InAppPromotionViewProperty,
    onDescriptionClick: () -> Unit,
    onFeatureClick: (type: InAppPromotionType) -> Unit,
    onCloseClick: () -> Unit,
) {
    // A uniform 16dp inset on all sides; the surrounding Surface comes from PromotionCard.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LogoImage(
                modifier = Modifier
                    .size(24.dp)
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            // weight with fill set to true takes all the width left after the logo, spacer and
            // icon, which pushes the close icon to the row's end edge.
            Subtitle(
                modifier = Modifier.weight(1f, true),
                text = ComposeUtils.getStringRes(R.string.main_home_in_app_promotion_title)
            )
            // The tap target is exactly the 24dp icon, with no extra padding around it.
            PromotionIcon(
                modifier = Modifier.size(24.dp).clickable(onClick = onCloseClick)
            )

        }
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Takes the remaining width beside the optional image, and a null description renders
            // as empty text.
            Caption(
                modifier = Modifier.align(Alignment.Top).weight(1f, true),
                text = promotion.description.orEmpty(),
            )
            // With no image, neither the 12dp spacer nor the box is emitted, so the caption spans
            // the full row.
            promotion.image?.let { image ->
                Spacer(
                    modifier = Modifier.width(12.dp)
                )
                // A fixed 104 by 78 dp frame; Crop scales the bitmap to cover the frame and cuts
                // off the overflow, centred.
                Box(
                    modifier = Modifier
                        .size(104.dp, 78.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val imageBitmap = image.asImageBitmap()
                    // Keyed on the converted bitmap, so the painter is rebuilt only when that key
                    // compares unequal to the previous one.
                    val painter = remember(imageBitmap) {
                        BitmapPainter(imageBitmap)
                    }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .border(1.dp, AppColors.border, RoundedCornerShape(4.dp)),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Label(
            text = promotion.title,
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // The description button is always shown. Both buttons carry weight 1, so when a
            // promotion type exists they split the row 50/50; otherwise this button fills the row.
            ActionButton(
                modifier = Modifier.weight(1f, true),
                onClick = onDescriptionClick,
                text = ComposeUtils.getStringRes(R.string.main_home_in_app_promotion_see_description_of_feature_button)
            )
            // The button's label comes from the type's titleResId, and a tap hands that same type
            // back to onFeatureClick.
            promotion.inAppPromotionType?.let { following ->
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                ActionButton(
                    modifier = Modifier.weight(1f, true),
                    onClick = {
                        onFeatureClick(following)
                    },
                    text = ComposeUtils.getStringRes(following.titleResId),
                )
            }
        }
    }
}
