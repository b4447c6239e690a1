/*
 * Builds one card of the contact-updates feed in Compose, plus the label-over-value row it uses
 * for each detail. ContactUpdateItem lays out a header with icon, label and formatted date, then
 * the title, then a shaded row with a circular badge beside a column of InfoRow calls. Which
 * InfoRow calls run depends on the runtime type of the tag arguments, so the card shrinks when
 * company or job title data is not a NewsTag.Shown. All text comes from ComposeUtils.getStringRes
 * or the arguments, and neither composable holds state.
 */
package app.feed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util2.ComposeUtils
import app.util7.DateFormats
import app.common.model.PublishedDate
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.model.NewsTag
import com.welrerio.R

/**
 * Card for one contact-update entry: a header row, a title of at most two lines, a boxed row with
 * a 44dp circle beside the info rows. Only the department row always appears; the company and job
 * title rows depend on the runtime type of their tags.
 */
@Composable
fun ContactUpdateItem(
    title: String,
    publishedDate: PublishedDate,
    tag: NewsTag,
    department: NewsTag.Shown,
    titleTag: NewsTag,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the rounded card color also fills the 12dp inset around
    // the content.
    Column(
        modifier = modifier
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.designkit_ic_news_hrchange_fill),
                modifier = Modifier.size(20.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = ComposeUtils.getStringRes(R.string.feed_contact_updates_title_text),
                style = TextStyles.caption.copy(color = AppColors.textPrimary)
            )
            // With fill set to true, this spacer takes all the width the icon, label and date
            // leave over, which pushes the date to the end edge of the row.
            Spacer(modifier = Modifier.weight(1f, true))
            // Only publishedDate.date is passed on, and the text shown is whatever
            // DateFormats.formatRelative returns for it.
            Text(
                text = DateFormats.formatRelative(publishedDate.date),
                style = TextStyles.caption.copy(color = AppColors.textPrimary)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.body
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Top alignment keeps the 44dp badge level with the first info row instead of centering it
        // against a column that may hold one to three rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.sectionBackground, shape = RectangleShape)
                .padding(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        color = AppColors.primary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = ComposeUtils.getStringRes(R.string.feed_contact_updates_new_info_header_title_text),
                    style = TextStyles.small.copy(color = AppColors.fabContent)
                )
            }

        // This spacer and the column below are still children of the shaded row, following the
        // badge Box, so this is a 12dp horizontal gap between badge and info rows.
        Spacer(modifier = Modifier.width(12.dp))
        // spacedBy puts 8dp only between children that are present, so skipped rows leave no gap.
        // With the department row alone there is no spacing, and with all three rows there are two
        // 8dp gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The company row is shown only for a NewsTag.Shown. Any other NewsTag leaves it out,
            // and the smart cast is what makes tag.body readable.
            if (tag is NewsTag.Shown) {
                InfoRow(
                    title = ComposeUtils.getStringRes(R.string.feed_contact_updates_info_company_name_text),
                    value = tag.body
                )
            }
            // The department is always shown because its parameter is already typed as
            // NewsTag.Shown.
            InfoRow(
                title = ComposeUtils.getStringRes(R.string.feed_contact_updates_info_department_name_text),
                value = department.body
            )
            // Like the company row, the job title row is left out unless titleTag is a
            // NewsTag.Shown.
            if (titleTag is NewsTag.Shown) {
                InfoRow(
                    title = ComposeUtils.getStringRes(R.string.feed_contact_updates_info_title_text),
                    value = titleTag.body
                )
            }
        }
        }
    }
}

/**
 * Stacks a caption-styled label over its value, and the value is cut to one line with an ellipsis
 * so a long name keeps the row one line tall. modifier comes first with a default, so callers pass
 * title and value by name.
 */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = TextStyles.caption.copy(color = AppColors.textPrimary)
        )
        // A fixed 2dp gap separates label from value inside each row, while the wider 8dp gaps
        // between rows come from the caller's spacedBy.
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.small
        )
    }
}
