/*
 * Renders a company's contact section in Compose, switching on a ContactsState to show up to three
 * contact cards, a shimmer placeholder while loading, a retry view on error or end states, or
 * nothing when empty. ContactSection picks the branch and turns each card's clicks into id-based
 * callbacks. ContactCard builds one card from a Contact2 and delegates to AttachmentLabel for the
 * edit label and attachment icon, and to ContactOwnerRow for the owner's avatar and name. No state
 * is held here; every visible value comes from the passed state and the shared theme objects.
 */
@file:JvmName("ContactViewsKt")

package app.companydetail2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.companydetail.ui.ContactsState
import app.feed.ui.ContactMessageThreadCount
import app.feed.ui.ErrorRetrieveContent
import app.feed.ui.IconLabelRow
import app.feed.ui.MaintenanceErrorContent
import app.feed.ui.ReactionSummary
import app.feed.ui.shimmerBrush
import app.image.OwnerImage
import app.image.rememberOwnerImagePainter
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.entity.CompanyContactOwner
import com.welrerio.domain.entity.Contact
import app.theme.AppColors
import app.theme.TextStyles

/**
 * Draws one row with an optional single-line label and an optional attachment icon. Either part,
 * both or neither can be shown. The flags decide what appears, so an empty label string still
 * renders when hasLabel is true.
 */
@Composable
fun AttachmentLabel(
    modifier: Modifier,
    label: String,
    hasLabel: Boolean,
    hasAttachment: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label's weight with fill set to false lets it shrink and end in an ellipsis when
        // space is tight, instead of pushing the icon out of the row.
        if (hasLabel) {
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .weight(1f, false),
                text = label,
                style = TextStyles.small_needAlpha,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The near-zero, non-filling weight on the spacer keeps it from claiming width.
        // SpaceBetween then places the icon at the row's end.
        if (hasAttachment) {
            Spacer(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .weight(0.001f, fill = false)
            )
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_attachment),
                contentDescription = null,
            )
        }
    }
}

/**
 * Lays out one contact as a clickable rounded card. From top to bottom it shows the type and
 * timestamp, the edit label and attachment marker, the owner, an optional placement, and the
 * reaction and thread counters. The whole card calls onClick, while only the reaction summary
 * calls onClickLikeReaction.
 */
@Composable
fun ContactCard(
    modifier: Modifier,
    contact: ContactsState.Contact2,
    onClick: ()->Unit,
    onClickLikeReaction: ()->Unit,
) {
    // The clickable comes before background and padding, so the touch area covers the padded card
    // and not just its content.
    Column(
        modifier = modifier.then(
            Modifier
                .clickable(onClick = onClick)
                .background(color = AppColors.cardBackground, shape = RoundedCornerShape(4.dp))
                .padding(12.dp)
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconLabelRow(
                contactType = contact.contactType.iconRes(),
                text = contact.contactType.labelCommon(),
            )

            // With no time only the date is shown. Otherwise the date and time are joined by a
            // single space, for example the formatted date followed by the formatted time.
            Text(
                text = if (contact.time == null) {
                    DateFormats.formatDate(contact.date)
                } else {
                    "${DateFormats.formatDate(contact.date)} ${DateFormats.formatTime(contact.time)}"
                },
                style = TextStyles.mini.copy(color = AppColors.textSecondary),
            )
        }// row

        // A null editText becomes an empty label and hasLabel is false, so no label Text is
        // composed at all.
        AttachmentLabel(
            modifier = Modifier.fillMaxWidth(),
            label = contact.editText ?: "",
            hasLabel = contact.editText != null,
            hasAttachment = contact.hasAttachment,
        )

        ContactOwnerRow(
            modifier = Modifier.padding(top = 4.dp),
            owner = contact.owner,
        )

        // The placement may wrap to two lines before it is cut off with an ellipsis.
        if (contact.placement != null) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = contact.placement,
                style = TextStyles.mini,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val likeCount = contact.likeCount
            // All three conditions must hold for the summary to appear. A likeCount of 2 with
            // myReactionType NONE hides it, and so do a null count or a count of 0 whatever the
            // reaction.
            if (likeCount != null && likeCount > 0 && contact.myReactionType != Contact.Reaction.Type.NONE) {
                ReactionSummary(
                    Modifier
                        .padding(top = 12.dp, end = 26.dp)
                        .clickable(onClick = onClickLikeReaction),
                    contact.likeSummary,
                )
            }

            // Any nonzero thread count shows the counter, so the check is against zero rather than
            // a positive value.
            if (contact.messageThreadCount != 0) {
                ContactMessageThreadCount(
                    modifier = Modifier.padding(top = 12.dp),
                    messageThreadCount = contact.messageThreadCount,
                )
            }
        }
    }
}

/**
 * Chooses the content for the contact section from the exhaustive when over ContactsState. Every
 * branch sits inside one Box that keeps the section background. Card and reaction clicks report
 * the contact's id, and "see more" hands back the whole SectionShown state.
 */
@Composable
fun ContactSection(
    modifier: Modifier,
    state: ContactsState,
    onClickContactCell: (String)->Unit,
    onClickContactLikeReaction: (String)->Unit,
    onClickSeeMore: (ContactsState.ContactsSection.SectionShown)->Unit,
    onClickErrorRetry: ()->Unit,
) {
    Box(
        modifier = modifier
            .background(AppColors.sectionBackground, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        when(state) {
            is ContactsState.ContactsSection.SectionShown -> {
                Column(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.person_detail_contact_label),
                        textAlign = TextAlign.Left,
                        style = TextStyles.subhead,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // At most three contacts are listed here
                        state.shown.take(3).forEach { contact ->
                            ContactCard(
                                modifier = Modifier.fillMaxWidth(),
                                contact = contact,
                                onClick = { onClickContactCell(contact.id) },
                                onClickLikeReaction = { onClickContactLikeReaction(contact.id) }
                            )
                        }
                    }
                    // The button appears only when more than three contacts exist. With five
                    // contacts, three cards and the button show. With exactly three, the cards
                    // show and this falls to the 24dp bottom spacer.
                    if (state.shown.size > 3) {
                        Spacer(Modifier.height(8.dp))

                        // The lambda captures the current SectionShown, so the handler receives
                        // the full shown list, including the contacts past the first three.
                        OutlinedButton(
                            onClick = { onClickSeeMore(state) },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = stringResource(id = R.string.see_more))
                        }
                        Spacer(Modifier.height(16.dp))
                    } else {
                        Spacer(Modifier.height(24.dp))
                    }
                }
            }

            // While loading, a shimmer skeleton takes the cards' place. The brush is created here
            // on each composition of this branch.
            ContactsState.ContactsSection.ContactsLoading -> {
                ContactPlaceholder(
                    brush = shimmerBrush(),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            ContactsState.ContactsSection.ContactsError -> {
                ErrorRetrieveContent(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .fillMaxWidth(),
                    onClickRetry = onClickErrorRetry,
                )
            }

            // The end state also renders a retry control and reuses the same onClickErrorRetry
            // callback as the error branch.
            ContactsState.ContactsSection.ContactsEnd -> {
                MaintenanceErrorContent(modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(), onClickRetry = onClickErrorRetry)
            }

            // For an empty list nothing is composed inside the Box, so only its background and
            // modifier remain.
            ContactsState.ContactsEmpty -> { }
        }
    }
}

/**
 * Draws a skeleton of two blocks painted with the given brush: a 124 by 16dp heading bar and a
 * full-width 144dp block, with 12dp between them. The outer padding matches the shown section's
 * 16dp sides and 24dp top.
 */
@Composable
fun ContactPlaceholder(
    brush: Brush,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        Spacer(modifier = Modifier
            .size(width = 124.dp, height = 16.dp)
            .background(brush = brush))
        Spacer(modifier = Modifier.height(12.dp))
        Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(144.dp)
                .background(brush = brush)
        )
    }
}

/**
 * Shows the owner's avatar clipped to an 18dp circle next to a one-line name.
 */
@Composable
fun ContactOwnerRow(
    modifier: Modifier,
    owner: CompanyContactOwner,
) {
    // The painter request carries both the owner id and lastImageUpdateTime as its version, so the
    // image request identifies the owner and the time of the last image update.
    val image = rememberOwnerImagePainter(
        OwnerImage(
            owner.id,
            OwnerImage.Version.LastUpdated(owner.lastImageUpdateTime),
        )
    )

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .clip(CircleShape)
                .size(18.dp),
            painter = image,
            contentDescription = null,
        )
        
        // The owner text is truncated to one line so a long name does not grow the card's height.
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = owner.getContactOwnerText(),
            style = TextStyles.mini.copy(color = AppColors.textSecondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
