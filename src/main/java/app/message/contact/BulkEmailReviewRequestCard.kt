/*
 * Renders a system-user chat message that asks for review of a bulk email, filled from a
 * MailTaggingTaskRequestSystemMessage. A circular avatar sits to the left of a column. The column
 * holds the system user name, a card, and a row with the posted time and the like label. Inside
 * the card, the header, the purpose and deadline sections (framed by separator lines) and the
 * footer are stacked. The composable keeps no state of its own: taps on the like label and on the
 * like count go out through the two separate callbacks.
 */
package app.message.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import designkit.DesignKitColors
import designkit.DesignKitTypography
import app.chat.history.MessageState.MailTaggingTaskRequestSystemMessage
import app.chat.history.ReactionCount

@Composable
fun BulkEmailReviewRequest(
	modifier: Modifier,
	item: MailTaggingTaskRequestSystemMessage,
	onClickLike: () -> Unit,
	onClickLikeCount: () -> Unit,
) {
	Row(modifier = modifier) {
		// The border is drawn on the wrapping Box, while the image itself is clipped to the same
		// circle at 40dp, so the outline traces the avatar edge.
		Box(modifier = Modifier.border(1.dp, DesignKitColors.border, CircleShape)) {
			Image(
				painter = painterResource(R.drawable.designkit_ic_welrerio),
				contentDescription = null,
				modifier = Modifier.clip(CircleShape).size(40.dp),
			)
		}
		Spacer(modifier = Modifier.width(12.dp))
		Column {
			Text(
				text = stringResource(R.string.message_systemuser_name),
				style = DesignKitTypography.title.copy(color = DesignKitColors.textTitle),
			)
			Spacer(modifier = Modifier.size(8.dp))
			Row(verticalAlignment = Alignment.Bottom) {
				Column(
					modifier = Modifier
						.background(DesignKitColors.cardBackground, RoundedCornerShape(4.dp))
						.padding(12.dp),
				) {
					// The header, purpose and footer texts are capped at 192dp so long text wraps
					// inside the card. The section titles and deadline have no cap.
					Text(
						text = stringResource(
							R.string.message_exchange_review_request_for_bulk_email_header_text,
							item.triggerUserName,
						),
						modifier = Modifier.sizeIn(maxWidth = 192.dp),
						style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
					)
					Spacer(modifier = Modifier.height(32.dp))
					separator()
					Text(
						text = stringResource(R.string.message_exchange_review_request_for_bulk_email_purpose_title_text),
						style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
					)
					separator()
					Text(
						text = item.mailPurpose,
						modifier = Modifier.sizeIn(maxWidth = 192.dp),
						style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
					)
					Spacer(modifier = Modifier.height(32.dp))
					separator()
					Text(
						text = stringResource(R.string.message_exchange_review_request_for_bulk_email_deadline_title_text),
						style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
					)
					separator()
					Text(
						text = item.deadline,
						style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
					)
					Spacer(modifier = Modifier.height(32.dp))
					Text(
						text = stringResource(R.string.message_exchange_review_request_for_bulk_email_footer_text),
						modifier = Modifier.sizeIn(maxWidth = 192.dp),
						style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
					)
				}
				// When the count is Hidden, nothing is drawn. When it is Shown, a LikeButton sits
				// at the card's bottom edge, nudged 4dp left over it, and its tap goes to
				// onClickLikeCount, not onClickLike.
				when (val likeCount = item.likeCount) {
					ReactionCount.Hidden -> {}
					is ReactionCount.Shown -> LikeButton(
						modifier = Modifier.padding(bottom = 8.dp).offset(x = (-4).dp),
						onClick = onClickLikeCount,
						likeCount = likeCount.count,
					)
				}
			}
			Row(verticalAlignment = Alignment.CenterVertically) {
				// Both children use alignByBaseline, so the time and the label line up on their
				// text baselines rather than by the row's CenterVertically.
				Text(
					text = item.postedTime,
					modifier = Modifier.alignByBaseline(),
					style = DesignKitTypography.title.copy(color = DesignKitColors.textTitle),
				)
				// Whether the label can be tapped and whether it is highlighted both come from
				// item.likeButton, not from likeCount.
				ReactionLabel(
					modifier = Modifier.alignByBaseline(),
					onClickLike = onClickLike,
					isButtonEnable = item.likeButton.isEnable,
					isLabelHighlighted = item.likeButton.isLikedByMe,
				)
			}
		}
	}
}

/**
 * A plain line of three dashes in body style, used as a divider between the card's title and value
 * texts.
 */
@Composable
fun separator(modifier: Modifier = Modifier) {
	Text(
		text = "---",
		modifier = modifier,
		style = DesignKitTypography.body.copy(color = DesignKitColors.textBody),
	)
}
