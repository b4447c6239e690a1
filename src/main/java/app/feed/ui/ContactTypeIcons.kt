/*
 * Builds small icon-and-label rows for contact types. ContactTypeRow picks a drawable and a string
 * resource for the given ContactType and passes them to IconLabelRow, which draws a 16.dp image
 * followed by a caption-styled label. Several types share one icon and differ only in their label
 * text.
 */
package app.feed.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R
import com.welrerio.domain.constant.ContactType
import app.theme.AppColors
import app.theme.TextStyles

/**
 * Takes resource IDs rather than loaded values and resolves the label through getStringRes; the
 * icon has no content description, so the label is the only text.
 */
@Composable
fun IconLabelRow(
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int,
  @StringRes label: Int,
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(id = icon),
      contentDescription = null,
      modifier = Modifier
        .size(16.dp),
    )
    Text(
      text = getStringRes(label),
      modifier = Modifier.padding(start = 4.dp),
      color = AppColors.textPrimary,
      style = TextStyles.caption,
    )
  }
}

@Composable
fun ContactTypeRow(
  modifier: Modifier = Modifier,
  type: ContactType
) {
  // Because this when is used as a value with no else branch, it must name every ContactType, so a
  // new constant will not compile until it gets an icon and label here; the Pair is destructured
  // straight into icon and label.
  val (icon, label) = when (type) {
    ContactType.TELVAVIA_EXCHANGE -> Pair(
      R.drawable.designkit_ic_telvavia_n,
      R.string.contact_type_telvavia_exchange,
    )
    // The three meeting kinds share the visit icon and differ only in their label strings; the
    // phone and email groups below follow the same pattern.
    ContactType.MEETING -> Pair(
      R.drawable.designkit_ic_visit,
      R.string.contact_list_meeting_label_text,
    )

    ContactType.MEETING_VISIT -> Pair(
      R.drawable.designkit_ic_visit,
      R.string.contact_list_meeting_visit_label_text,
    )

    ContactType.MEETING_AT_OFFICE -> Pair(
      R.drawable.designkit_ic_visit,
      R.string.contact_list_meeting_at_office_label_text,
    )
    ContactType.TEL -> Pair(
      R.drawable.designkit_ic_phone_handset,
      R.string.contact_list_tel_label_text,
    )

    ContactType.TEL_OUTBOUND -> Pair(
      R.drawable.designkit_ic_phone_handset,
      R.string.contact_list_tel_out_bound_label_text,
    )

    ContactType.TEL_INBOUND -> Pair(
      R.drawable.designkit_ic_phone_handset,
      R.string.contact_list_tel_in_bound_label_text,
    )

    ContactType.EMAIL -> Pair(
    R.drawable.designkit_ic_mail,
    R.string.contact_list_email_label_text,
  )

    ContactType.EMAIL_SEND -> Pair(
      R.drawable.designkit_ic_mail,
      R.string.contact_list_email_send_label_text,
    )

    ContactType.EMAIL_RECEIVE -> Pair(
      R.drawable.designkit_ic_mail,
      R.string.contact_list_email_receive_label_text,
    )
    ContactType.ONLINE_MEETING -> Pair(
    R.drawable.designkit_ic_online_mtg,
    R.string.contact_list_online_meeting_text)
    // UNKNOWN still shows a row, using a report icon with the hyphen string as its label.
    ContactType.UNKNOWN -> Pair(
    R.drawable.designkit_ic_report_normal,
    R.string.hyphen)
  }
  IconLabelRow(modifier = modifier, icon = icon, label = label)
}
