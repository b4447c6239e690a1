/*
 * Draws one event entry as a vertical card: a header row with the contact type and start time,
 * then the title row, an optional ObvaTec line, a detail row with a small label image, and an
 * optional reaction and message-count row. Every value arrives already formatted from the caller,
 * and the only callback is the like-reaction click. The show flags decide which rows are composed
 * at all. They also decide which bottom spacer closes the card, since the outer column has no
 * bottom padding.
 */
package app.telvavia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.auth.UserId
import app.feed.ui.ContactMessageThreadCount
import app.feed.ui.ContactTypeRow
import app.theme.TextStyles
import app.theme.AppColors as Theme
import app.image.LabelImageRequest
import app.image.rememberLabelImagePainter
import com.welrerio.R
import com.welrerio.domain.constant.ContactType

/**
 * The caller decides which rows appear through the show flags and hasAttachment. The text
 * parameters are displayed exactly as they are passed in.
 */
@Composable
internal fun EventCard(
    modifier: Modifier,
    type: ContactType,
    userId: UserId,
    title: String,
    startDateTimeText: String,
    showObvaTec: Boolean,
    obvaTecText: String,
    detailText: String,
    showLikeReaction: Boolean,
    likeReactionText: String,
    showMessageCount: Boolean,
    messageCount: Int,
    hasAttachment: Boolean,
    onLikeReactionClicked: () -> Unit
) {
    // Background comes before padding, so the layer color also fills the 16dp side and 12dp top
    // insets.
    Column(
        modifier
            .background(Theme.layerColor)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        // SpaceBetween pins the contact type to the left and the start time to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ContactTypeRow(type = type)

            // 日時の表示
            Text(text = startDateTimeText, color = Theme.textSecondary, style = TextStyles.caption)
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The title's weight(1f, fill = false) caps it at the width left after the 12dp spacer and
        // 16dp icon. A long title ellipsizes instead of pushing the icon out, and a short one
        // keeps its natural width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // イベント名
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.title
            )

            // 添付ファイルがあればクリップアイコンアイコンを表示する
            if (hasAttachment) {
                // Spacer and icon are both inside the condition, so a card without an attachment
                // reserves no gap for them.
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(R.drawable.designkit_ic_attachment),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))

        // 外部参加者の表示
        if (showObvaTec) {
            // Single-line ellipsized text keeps this optional row at one caption height.
            Row {
                Text(
                    text = obvaTecText,
                    color = Theme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.caption
                )
            }
            // This spacer is inside the condition, so hiding the row also removes its 4dp gap.
            Spacer(modifier = Modifier.height(4.dp))
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The user id's string value is the label text, shown at 16dp beside the detail
            // caption.
            EventLabel(Modifier.size(16.dp), userId.value)
            Spacer(modifier = Modifier.width(4.dp))

            // 詳細の表示
            Text(
                text = detailText,
                color = Theme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.caption
            )
        }

        if (!showLikeReaction && !showMessageCount) {
            Spacer(modifier = Modifier.height(12.dp))
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // いいねの表示
                if (showLikeReaction) {
                    // The offset moves only where the button is drawn, by 8dp to the left. The Row
                    // still reserves its unshifted bounds, so the 16dp spacer after it starts from
                    // the original edge.
                    TextButton(
                        onClick = { onLikeReactionClicked() },
                        modifier = Modifier.offset(x = (-8).dp, y = 0.dp)
                    ) {
                        Text(text = likeReactionText)
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
                if (showMessageCount) {
                    // The 8dp vertical padding gives the count some height when it appears without
                    // the button.
                    ContactMessageThreadCount(
                        count = messageCount,
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Composable
fun EventLabel(modifier: Modifier, text: String) {
    // The painter is built from the given text using the Light style.
    val painter = rememberLabelImagePainter(
        LabelImageRequest(text, LabelImageRequest.Style.Light)
    )

    // The clip crops the image to a circle of whatever size the caller's modifier sets. A null
    // contentDescription leaves it undescribed for accessibility.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clip(CircleShape)
    )
}
