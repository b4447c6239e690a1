/*
 * Draws one MyMessage item as a column aligned to the end edge, with the bubble row on top and a
 * footer row below. The top row shows an optional reaction count label beside a bubble. The bubble
 * holds linkified text, an optional contact card or an unavailable placeholder, and any mentioned
 * business cards. The footer shows a like button, the date and an edited marker. The caller
 * supplies every callback, and every long-press target inside the bubble ends in the same
 * onLongClicked.
 */
@file:JvmName("MessageThreadItemKt")

package app.message.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.chat.history.MentionedTelvaVia
import app.chat.history.MessageState.MyMessage
import app.chat.history.ReactionLabelResult
import app.chat.history.SectionState
import app.feed.ui.LinkifiedText
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.modifier.longPressClickable
import com.welrerio.R

/**
 * Keeps no state of its own beyond remembered lambdas, so the output depends only on item and the
 * callbacks passed in.
 */
@Composable
fun RenderMessageItem(
    modifier: Modifier,
    item: MyMessage,
    onClickLike: () -> Unit,
    onClickLikeCount: () -> Unit,
    onClickTelvaVia: (MentionedTelvaVia) -> Unit,
    onLongClicked: () -> Unit,
    onContactClick: () -> Unit,
    onLinkClicked: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The label appears only for Shown; the 4 dp offset pushes it toward the bubble, and
            // zIndex 1 draws it on top where the two overlap.
            when (val reactionLabel = item.reactionLabel) {
                ReactionLabelResult.Hidden -> Unit
                is ReactionLabelResult.Shown -> ReactionLabel(
                    Modifier
                        .padding(bottom = 8.dp)
                        .offset(x = 4.dp)
                        .zIndex(1.0f),
                    reactionLabel.count,
                    onClickLikeCount
                )
            }
            val haptic = LocalHapticFeedback.current
            // A remembered no-op, so a plain tap on the bubble does nothing while a long press
            // still reaches onLongClicked; remember keeps the same lambda instance across
            // recompositions.
            val onClickBubble: () -> Unit = remember { {} }
            val isHighlighted = item.isHighlighted
            // Message bubble: text, contact section and mentioned business cards
            Column(
                modifier = Modifier
                    .longPressClickable(true, onClickBubble, onLongClicked)
                    .background(
                        if (isHighlighted) AppColors.surfaceHighlighted else AppColors.surface,
                        RoundedCornerShape(4.dp)
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val textStyle = TextStyles.body.copy(
                    color = if (isHighlighted) AppColors.textOnHighlighted else AppColors.textPrimary
                )
                // When highlighted, links take the surface colour rather than textOnHighlighted,
                // so they look different from the plain text on the highlighted background.
                val linkTextStyle = TextStyles.body.copy(
                    color = if (isHighlighted) AppColors.surface else AppColors.textPrimary
                )
                val linkStyle = linkTextStyle.toSpanStyle().copy(textDecoration = TextDecoration.Underline)
                // Keyed on the callback and the haptic handle, so the lambda is rebuilt only when
                // one of them changes; a tap on a link gives a light text-handle haptic before
                // forwarding the URL.
                val onLinkClick = remember(onLinkClicked, haptic) {
                    { url: String ->
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        onLinkClicked(url)
                    }
                }
                // The URL is ignored, so a long press on a link behaves exactly like a long press
                // on the message itself.
                val onLinkLongClick = remember(onLongClicked, haptic) {
                    { _: String ->
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClicked()
                    }
                }
                val onTextLongClick = remember(onLongClicked, haptic) {
                    {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClicked()
                    }
                }
                // The text wraps within a 192 dp maximum width, which also bounds the bubble since
                // the cards below sit in the same column.
                LinkifiedText(
                    Modifier.sizeIn(maxWidth = 192.dp),
                    item.text,
                    textStyle.toSpanStyle(),
                    linkStyle,
                    onLinkClick,
                    onLinkLongClick,
                    null,
                    onTextLongClick
                )
                // Shown and Unavailable each put an 8 dp spacer above their card; Hidden emits
                // nothing, so no stray gap is left.
                when (val contactSection = item.contactSection) {
                    is SectionState.Shown -> {
                        Spacer(Modifier.height(8.dp))
                        ContactCard(
                            Modifier.longPressClickable(true, onContactClick, onLongClicked),
                            contactSection
                        )
                    }
                    SectionState.Unavailable -> {
                        Spacer(Modifier.height(8.dp))
                        // The unavailable card does nothing on tap, but a long press still opens
                        // the message's long-press action.
                        val onClickUnavailable: () -> Unit = remember { {} }
                        UnavailableContactCard(
                            Modifier.longPressClickable(true, onClickUnavailable, onLongClicked)
                        )
                    }
                    is SectionState.Hidden -> Unit
                }
                val cardList = item.mentionedBizCards
                // The spacer and inner column are emitted only when at least one card exists, so
                // an empty list adds no 8 dp gap.
                if (!cardList.isEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        for (card in cardList) {
                            // Keyed on the card as well, so each loop iteration's lambda captures
                            // its own card and passes that card to onClickTelvaVia.
                            val onClickCard = remember(onClickTelvaVia, card) { { onClickTelvaVia(card) } }
                            MentionedTelvaViaItem(
                                Modifier.longPressClickable(true, onClickCard, onLongClicked),
                                card.name,
                                card.title,
                                card.companyName,
                                card.imageUrl
                            )
                        }
                    }
                }
            }
        }
        // Footer items align on their first text baseline, so the like count and the date line up
        // despite different heights.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val like = item.like
            LikeButton(Modifier.alignBy(FirstBaseline), onClickLike, like.isLiked, like.count)
            Text(
                item.dateText,
                Modifier.alignBy(FirstBaseline),
                style = TextStyles.caption.copy(color = AppColors.textSecondary)
            )
            // The edited label and its 8 dp gap appear only for edited messages.
            if (item.isEdited) {
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.message_reaction_edited_label),
                    Modifier.alignBy(FirstBaseline),
                    style = TextStyles.caption.copy(color = AppColors.textSecondary)
                )
            }
        }
    }
}
