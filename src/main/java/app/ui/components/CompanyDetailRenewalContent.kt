package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.model.PublishedDate
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId

/**
 * One renewed business card row of the company detail's latest news: what changed, when, and the
 * renewed card.
 */
@Composable
fun CompanyDetailRenewalContent(
    updatesContent: String,
    lastChangeDate: PublishedDate,
    telvaViaId: TelvaViaId,
    modifier: Modifier = Modifier,
) {
    CompanyNewsCard(
        header = stringResource(R.string.feed_renewal_telvavia_news_title_text),
        title = updatesContent,
        publishedDate = lastChangeDate,
        telvaViaId = telvaViaId,
        modifier = modifier,
    )
}
