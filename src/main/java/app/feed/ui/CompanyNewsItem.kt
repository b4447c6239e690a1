/*
 * Renders a company news card: a header row with an icon, a fixed label and the relative publish
 * date, then a row with the title and an optional thumbnail. The thumbnail depends on Coil's
 * context-wide loader being an AppImageLoader, whose cache repository decorates the image request
 * before Coil loads it. Vertical gaps come from Spacers, while the two rows carry only horizontal
 * padding.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.graphics.color.ImageShape
import androidx.compose.foundation.Image
import app.util2.ComposeUtils.Companion.getStringRes
import app.util7.DateFormats
import coil.compose.SubcomposeAsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import com.welrerio.R
import app.ui.model.ImageUrl
import app.common.model.PublishedDate
import app.cache.CacheEntry
import app.image.AppImageLoader
import app.image.FetchStrategy as RequestDecorator
import app.theme.AppColors
import app.theme.TextStyles

@Composable
fun CompanyNewsContent(
  title: String,
  publishedDate: PublishedDate,
  imageUrl: ImageUrl,
  modifier: Modifier = Modifier,
) {
  // The 4.dp value is both the card's corner radius and the gap between the header icon and label;
  // 12.dp is reused for the top and bottom spacers, the rows' side padding and the title-to-image
  // gap.
  val radius = 4.dp
  val spacing = 12.dp
  val itemModifier = modifier
    .background(AppColors.cardBackground, RoundedCornerShape(radius))

  val style = TextStyles.caption

  Column(itemModifier) {
    Spacer(modifier = Modifier.height(spacing))
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = spacing),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(painterResource(id = R.drawable.designkit_ic_news_company_fill),
        contentDescription = null,
        modifier = Modifier
          .size(20.dp)
      )
      Spacer(modifier = Modifier.width(radius))
      Text(
        style = style.copy(color = AppColors.textPrimary),
        text = getStringRes(R.string.feed_company_news_title_text)
      )
      // The weighted spacer takes all leftover width, which pushes the date to the end of the row.
      Spacer(modifier = Modifier.weight(1f))
      Text(
        style = style.copy(color = AppColors.textPrimary),
        text = DateFormats.formatRelative(publishedDate.date)
      )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = spacing),
      verticalAlignment = Alignment.Top,
    ) {
      // Weight 1f lets the title shrink to whatever width the 12.dp gap and the 104.dp image
      // leave, wrapping up to three lines before it ellipsizes.
      Text(
        modifier = Modifier.weight(1f),
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyles.body
      )
      Spacer(modifier = Modifier.width(spacing))
      when (imageUrl) {
        // With no image, nothing is drawn here, though the 12.dp spacer before it still sits at
        // the end of the row.
        ImageUrl.AbsentImageUrl -> {
        }

        is ImageUrl.Visible -> {
          val imageModifier = Modifier
            .size(104.dp, 64.dp)
            .background(AppColors.cardBackground, ImageShape.shape)
          // The app's own loader must be installed as Coil's singleton loader
          val appImageLoader = LocalContext.current.imageLoader as? AppImageLoader
            ?: throw IllegalArgumentException("tried to get acme image loader for coil but not initialized")
          // Both CacheEntry fields get the image URL, and the Cached strategy is applied to the
          // builder inside also, before build, so its settings are part of the built request. A
          // missing AppImageLoader throws during composition; there is no fallback.
          val requestDecorator = RequestDecorator.Cached(appImageLoader.cache.repository(), CacheEntry(imageUrl.url, imageUrl.url))
          val imageRequest = ImageRequest
            .Builder(LocalContext.current)
            .data(data = imageUrl.url)
            .also { requestDecorator.applyTo(it) }
            .build()
          // Crop fills the fixed 104 by 64 box, and the empty error slot leaves only the
          // imageModifier background if loading fails.
          SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = imageModifier,
            loading = imageSlotContent(imageModifier),
            error = { }
          )
        }
      }
    }
    Spacer(modifier = Modifier.height(spacing))
  }
}
