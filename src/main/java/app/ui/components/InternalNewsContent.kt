package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.model.PublishedDate
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId

/**
 * One internal news row of the company detail's latest news: the company's own release, when it
 * was published and the business card it came with.
 */
@Composable
fun InternalNewsContent(
    internalNewsContent: String,
    lastChangeDate: PublishedDate,
    internalNewsTelvaViaId: TelvaViaId,
    modifier: Modifier = Modifier,
) {
    CompanyNewsCard(
        header = stringResource(R.string.company_news_tab_press_release),
        title = internalNewsContent,
        publishedDate = lastChangeDate,
        telvaViaId = internalNewsTelvaViaId,
        modifier = modifier,
    )
}
