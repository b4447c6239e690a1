/*
 * Lays out a news card as a rounded column. A caption row holds the header on the left and the
 * relative publish time pushed to the right. Below it, a row holds the title and a small business
 * card image. Callers such as CompanyDetailRenewalContent pass only strings, a date and a card id.
 * The caller's modifier comes before the background and padding, so any size the caller sets
 * includes the 12 dp inset.
 */
package app.ui.components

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.model.PublishedDate
import app.feed.ui.TelvaViaImage
import app.telvavia.cache.TelvaViaImageRequest
import app.theme.AppColors
import app.theme.TextStyles
import app.util7.DateFormats
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId

/**
 * The card the company detail's latest news rows share with the feed's news cards: a header with
 * the kind of news and how long ago it was published, then the title beside the business card it
 * is about.
 */
@Composable
internal fun CompanyNewsCard(
    header: String,
    title: String,
    publishedDate: PublishedDate,
    telvaViaId: TelvaViaId,
    modifier: Modifier,
) {
    // The background is drawn before the padding, so the colour fills the whole rounded card while
    // the content sits 12 dp inside it.
    Column(
        modifier
            .background(AppColors.cardBackground, RoundedCornerShape(4.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                style = TextStyles.caption.copy(AppColors.textPrimary),
                text = header
            )
            // The weighted spacer takes all the free width, which pushes the date to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                style = TextStyles.caption.copy(AppColors.textPrimary),
                text = DateFormats.formatRelative(publishedDate.date)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Top alignment keeps the first line of the title level with the top of the image.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // Weight 1 gives the title whatever width is left after the 12 dp gap and the image. A
            // long title therefore wraps and is cut with an ellipsis after two lines, instead of
            // pushing the image off the card.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.body
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The request uses the id's string form and the small image size. The 88 by 56 dp box
            // fixes the image's size whatever the card's width.
            TelvaViaImage(
                TelvaViaImageRequest(telvaViaId.toString(), TelvaViaImageSize.S),
                modifier = Modifier.size(88.dp, 56.dp),
            )
        }
    }
}
