/*
 * Renders a contact-updates news card: a header row with an icon, a fixed label and the relative
 * publish date, a title clipped to two lines, and an inset section holding two fixed strings.
 * Unlike the company card, all inner spacing comes from one 12.dp padding on the card itself, so
 * the child rows carry no padding of their own.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.graphics.color.ImageShape
import androidx.compose.foundation.Image
import app.util2.ComposeUtils.Companion.getStringRes
import app.util7.DateFormats
import com.welrerio.R
import app.common.model.PublishedDate
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun ContactUpdatesContent(
  title: String,
  publishedDate: PublishedDate,
  modifier: Modifier = Modifier,
) {
  val radius = 4.dp
  val padding16 = 12.dp
  // Background comes before padding in the chain, so the rounded card colour covers the padded
  // area and the content sits 12.dp inside it.
  val itemModifier = modifier
    .background(AppColors.cardBackground, RoundedCornerShape(radius))
    .padding(padding16)

  val titleTextStyle = TextStyles.caption
  val bodyTextStyle = TextStyles.body
  val descriptionStyle = TextStyles.small

  Column(itemModifier) {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(painterResource(id = R.drawable.designkit_ic_news_hrchange_fill),
        contentDescription = null,
        modifier = Modifier
          .size(20.dp)
      )
      Spacer(modifier = Modifier.width(radius))
      // The first positional parameter of TextStyle.copy is color, so this call only recolours the
      // caption style.
      Text(
        style = titleTextStyle.copy(AppColors.textPrimary),
        text = getStringRes(R.string.feed_contact_updates_title_text)
      )
      Spacer(modifier = Modifier.weight(1f))
      Text(
          style = titleTextStyle.copy(AppColors.textPrimary),
          text = DateFormats.formatRelative(publishedDate.date)
      )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      modifier = Modifier.fillMaxWidth(),
      text = title,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = bodyTextStyle
    )
    Spacer(modifier = Modifier.height(8.dp))

    // The inset section uses sectionBackground with ImageShape's shape and adds its own 12.dp
    // padding, which puts its text 24.dp from the card edge.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.sectionBackground, ImageShape.shape)
        .padding(padding16)
    ) {
      Text(
        style = descriptionStyle.copy(AppColors.textPrimary),
        text = getStringRes(R.string.feed_personnel_unknown_change_news_source_from_description_text),
      )
      Spacer(modifier = Modifier.height(8.dp))
      // Uses the same small style as the description and differs only in the link colour.
      Text(
        style = descriptionStyle.copy(AppColors.textLink),
        text = getStringRes(R.string.feed_app_update_link_text),
      )
    }
  }
}
