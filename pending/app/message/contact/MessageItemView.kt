/*
 * Renders one chat message from another user as a Compose row: a round avatar on the left and, to
 * its right, the sender name, a message bubble, and a footer with the time, an edit label and a
 * like button. MessageItem only lays out data already held in the MessageState.OtherUserMessage it
 * receives, keeps no state of its own, and passes user actions out through its callback
 * parameters. The bubble stacks linkified text, an optional attached contact and any mentioned
 * cards. A reaction count sits beside the bubble when visible. MessageText supplies the avatar
 * image.
 */
package app.message.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.chat.history.AttachedContact
import app.chat.history.MentionedTelvaVia
import app.chat.history.MessageState
import app.chat.history.ReactionCountState
import app.theme.AppColors
import app.compose.LocalHapticHandler
import app.theme.TextStyles
import app.image.ImageRequest
import app.image.rememberImagePainter
import app.ui.modifier.clickableWithLongClick
import app.feed.ui.LinkifiedText
import com.welrerio.R

/**
 * onLongClicked is handed to the bubble, the text, its links, the contact card and each mentioned
 * card, so all of them share one long-press handler.
 */
@Composable
fun MessageItem(
    modifier: Modifier,
    item: MessageState.OtherUserMessage,
    onClickLike: () -> Unit,
    onClickLikeCount: () -> Unit,
    onClickTelvaVia: (MentionedTelvaVia) -> Unit,
    onLongClicked: () -> Unit,
    onContactClick: () -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 40dp avatar plus the 12dp spacer below push the name, bubble and footer 52dp in from
        // the row's start.
        MessageText(
            modifier = Modifier.size(40.dp),
            userId = item.userId
        )

        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.userName,
                style = TextStyles.caption.copy(color = AppColors.textSecondary),
            )
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                verticalAlignment = Alignment.Bottom,
            ) {
                // Read here because a CompositionLocal can only be read during composition; the
                // link and long-click lambdas below capture this handler and run later, outside
                // composition.
                val hapticHandler = LocalHapticHandler.current
                // The bubble gets an empty lambda alongside onLongClicked. Its background is
                // applied before the padding, so the 12dp padding falls inside the colored area.
                Column(
                    modifier = Modifier
                        .clickableWithLongClick(true, {}, onLongClicked)
                        .background(AppColors.bubbleBackground, RoundedCornerShape(4.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The text is capped at 192dp wide so long messages wrap. Each interaction
                    // triggers a LongPress haptic before its callback. A long press on a link goes
                    // to onLongClicked rather than onLinkClicked, so it acts like a long press on
                    // the message.
                    LinkifiedText(
                        modifier = Modifier.sizeIn(maxWidth = 192.dp),
                        text = item.message,
                        style = TextStyles.body.copy(color = AppColors.textPrimary).toSpanStyle(),
                        linkStyle = TextStyles.body.copy(color = AppColors.link).toSpanStyle()
                            .copy(textDecoration = TextDecoration.Underline),
                        onLinkClicked = { url ->
                            hapticHandler.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLinkClicked(url)
                        },
                        onLinkLongClicked = { _ ->
                            hapticHandler.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLongClicked()
                        },
                        onTextLayout = null,
                        onLongClicked = {
                            hapticHandler.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLongClicked()
                        },
                    )

                    // Card and Unavailable each get an 8dp gap above them. None adds nothing, so a
                    // message with no contact ends right after its text.
                    when (val contact = item.contact) {
                        is AttachedContact.Card -> {
                            Spacer(modifier = Modifier.height(8.dp))
                            ContactCard(
                                modifier = Modifier.clickableWithLongClick(true, onContactClick, onLongClicked),
                                contact = contact,
                            )
                        }
                        // Only the available card forwards taps to onContactClick; this
                        // placeholder gets an empty lambda and only onLongClicked.
                        AttachedContact.Unavailable -> {
                            Spacer(modifier = Modifier.height(8.dp))
                            UnavailableContactCard(
                                modifier = Modifier.clickableWithLongClick(true, {}, onLongClicked),
                            )
                        }
                        is AttachedContact.None -> Unit
                    }

                    // The spacer sits inside this check so an empty list leaves no trailing gap.
                    // Cards are spaced 8dp apart, and each passes its own card to onClickTelvaVia.
                    if (item.mentionedBizCards.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            item.mentionedBizCards.forEach { card ->
                                MentionedTelvaViaItem(
                                    modifier = Modifier.clickableWithLongClick(
                                        true,
                                        { onClickTelvaVia(card) },
                                        onLongClicked
                                    ),
                                    id = card.id,
                                    fullName = card.fullName,
                                    companyName = card.companyName,
                                    departmentName = card.departmentName,
                                )
                            }
                        }
                    }
                }

                // Placed in the bottom-aligned row next to the bubble, the count is raised by 8dp
                // of bottom padding and shifted 4dp left toward the bubble. Hidden draws nothing
                // there.
                when (val reactionCount = item.reactionCount) {
                    ReactionCountState.Hidden -> Unit
                    is ReactionCountState.Visible -> ReactionCount(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .offset(x = (-4).dp, y = 0.dp),
                        onClick = onClickLikeCount,
                        count = reactionCount.count,
                    )
                }
            }

            // Every child uses alignByBaseline, so the caption texts and the like button line up
            // on their text baseline rather than their centers.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.postedTime,
                    modifier = Modifier.alignByBaseline(),
                    style = TextStyles.caption.copy(color = AppColors.textSecondary),
                )
                // The edited label and its 8dp spacer appear only together, so an unedited message
                // puts the like button directly after the time.
                if (item.isEdited) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.message_reaction_edited_label),
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyles.caption.copy(color = AppColors.textSecondary),
                    )
                }
                LikeButton(
                    modifier = Modifier.alignByBaseline(),
                    onClick = onClickLike,
                    isLiked = item.likeCount.isLiked,
                    count = item.likeCount.count,
                )
            }
        }
    }
}

/**
 * Draws only an image: it requests a Thumbnail-kind image for userId and clips it to a circle. The
 * null contentDescription leaves accessibility services with no label for it.
 */
@Composable
fun MessageText(
    modifier: Modifier,
    userId: String,
) {
    Image(
        painter = rememberImagePainter(ImageRequest(userId, ImageRequest.Kind.Thumbnail)),
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
    )
}
