/*
 * Draws one contact row in Compose: a kind icon, then a column with the header line, the caption,
 * the attendees, the owner and the reaction line. The kind is found by matching ContactType2's
 * enum name against ContactType's names. When no name matches, the icon and the kind label are
 * both left out. Each optional part is shown by its own flag, except the owner line, which is
 * shown when its text is not empty. The reaction line appears when either the like flag or the
 * message flag is set, and only the like text reacts to taps.
 */
package contactrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import contactitem.ContactItemViewProperty
import shared.core.model.clientapi.enum.ContactType2

/**
 * One contact record row of the contact lists: its kind and start, caption, external attendees, owner, and the
 * like, message-thread and attachment marks. The texts come resolved; a tap on the like text calls [onReactionClick].
 */
@Composable
fun ContactItemRow(
    modifier: Modifier,
    contactType: ContactType2,
    userIconInfo: ContactItemViewProperty.OwnerUserIconFetchInfo?,
    startDateTimeText: String,
    caption: String,
    isExternalAttendeesVisible: Boolean,
    externalAttendeesText: String,
    ownerInfoText: String,
    isLikeReactionVisible: Boolean,
    likeReactionText: String,
    isMessageReactionVisible: Boolean,
    messageThreadCount: Int,
    isAttachmentIconVisible: Boolean,
    onReactionClick: () -> Unit,
) {
    // The list API and the app name the same contact kinds.
    val type = ContactType.entries.firstOrNull { it.name == contactType.name }
    // This one style is used for every secondary text: the kind label, the start time, the
    // attendees, the owner, the like text and the thread count. Changing it restyles all of them
    // together.
    val smallText = TextStyle(fontSize = 12.sp, color = ColorPalette.color06)
    // The padding is chained after the caller's modifier, so anything the caller set, such as a
    // click or a background, also covers the padded area.
    Row(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // With no matching kind, only the icon is skipped. The 12.dp spacer still runs, so the
        // text column moves 24.dp to the left: it starts 12.dp in rather than 36.dp.
        if (type != null) {
            Image(painter = painterResource(type.iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        Spacer(Modifier.width(12.dp))
        // The 2.dp gap is placed only between children that are emitted, so a hidden part adds no
        // space.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label and its 8.dp spacer are gated together, so a missing kind leaves no
                // gap in front of the start time.
                if (type != null) {
                    Text(text = stringResource(type.textResId), style = smallText)
                    Spacer(Modifier.width(8.dp))
                }
                Text(text = startDateTimeText, style = smallText)
                if (isAttachmentIconVisible) {
                    Spacer(Modifier.width(4.dp))
                    Image(painter = painterResource(R.drawable.ic_attachment), contentDescription = null, modifier = Modifier.size(14.dp))
                }
            }
            // At 16.sp in color04, the caption stands apart from the 12.sp smallText lines; it is
            // cut to two lines with an ellipsis.
            Text(
                text = caption,
                style = TextStyle(fontSize = 16.sp, color = ColorPalette.color04),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Only the flag is checked, so an empty text with the flag set still takes a line and
            // its 2.dp gap.
            if (isExternalAttendeesVisible) {
                Text(text = externalAttendeesText, style = smallText, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            if (ownerInfoText.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Owners without a photo of their own show the common placeholder.
                    if (userIconInfo?.lastImageUpdateTime == null) {
                        Image(painter = painterResource(R.drawable.ic_person_empty), contentDescription = null, modifier = Modifier.size(16.dp))
                        Spacer(Modifier.width(4.dp))
                    }
                    Text(text = ownerInfoText, style = smallText, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // Either flag alone is enough to emit this line, so it may hold just the like part or
            // just the message part.
            if (isLikeReactionVisible || isMessageReactionVisible) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isLikeReactionVisible) {
                        Image(painter = painterResource(R.drawable.ic_like), contentDescription = null, modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(4.dp))
                        // Only the like text is clickable, not its icon, so the tap area is the
                        // text's bounds.
                        Text(text = likeReactionText, style = smallText, modifier = Modifier.clickable(onClick = onReactionClick))
                        // This 12.dp spacer is emitted even when no message part follows it.
                        Spacer(Modifier.width(12.dp))
                    }
                    if (isMessageReactionVisible) {
                        Image(painter = painterResource(R.drawable.ic_comment), contentDescription = null, modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(4.dp))
                        // The count both picks the plural form and fills the format argument. For
                        // example, with English resources, 1 uses the one form and 3 uses the
                        // other form with 3 inserted. A count of 0 with the flag set is still
                        // shown.
                        Text(
                            text = pluralStringResource(R.plurals.contact_message_thread_count, messageThreadCount, messageThreadCount),
                            style = smallText,
                        )
                    }
                }
            }
        }
    }
}
