/*
 * Renders a rounded card announcing contact updates. A header row holds an icon, a fixed label and
 * the publication date formatted relative to now. A body row pairs the caller's title with an
 * image fetched by id at size M. Spacers of 12, 8 and 12 dp separate the rows vertically, while
 * the caller's modifier sizes and places the card.
 */
package app.feed.ui

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.telvavia.cache.TelvaViaImageRequest
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import model.PublishedDate
import theme.AppColor
import theme.BaseTextStyle
import app.util7.DateFormats

@Composable
fun ContactUpdatesCard(
    title: String,
    publishedAt: PublishedDate,
    telvaViaId: TelvaViaId,
    modifier: Modifier
) {
    // Serves both as the 4 dp corner radius of the background and as the gap between the icon and
    // the header label, so changing it moves both.
    val shape = 4.dp
    Column(
        modifier
            .background(color = AppColor.background2, shape = RoundedCornerShape(shape))
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.designkit_ic_news_hrchange_fill),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(shape))
            Text(
                stringResource(R.string.feed_contact_updates_title_text),
                style = BaseTextStyle.label.copy(color = AppColor.spct100)
            )
            // This weighted spacer takes all leftover width in the header, which pushes the date
            // to the right edge.
            Spacer(Modifier.weight(1f))
            Text(
                DateFormats.formatRelative(publishedAt.date),
                style = BaseTextStyle.label.copy(color = AppColor.spct100)
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 lets the title fill the width left after the fixed 12 dp gap and the 108 dp
            // image. Long titles then wrap to at most three lines and are cut with an ellipsis
            // rather than squeezing the image.
            Text(
                title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = BaseTextStyle.body2
            )
            Spacer(Modifier.width(12.dp))
            // The image keeps a fixed 108 by 68 dp box whatever the title length.
            TelvaViaImage(
                request = TelvaViaImageRequest(telvaViaId, TelvaViaImageSize.M),
                modifier = Modifier.size(108.dp, 68.dp),
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
