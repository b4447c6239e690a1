package app.companydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.company.detail.CompanyDetailState
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.analytics.event.ClipboardItemType
import app.common.OptionalSome
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * Precondition: averageAge must be present (OptionalSome) and hold an InfoRowState. Any other state fails the cast
 * when the lambda is composed, not when it is created.
 */
fun AverageAgeRow(
    result: CompanyDetailState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onFieldChange: (ClipboardItemType, String) -> Unit,
): @Composable () -> Unit = {
    ViewPropertyCard(
        modifier = Modifier.fillMaxWidth(),
        title = getStringRes(R.string.company_detail_information_average_age),
        viewProperty = (result.averageAge as OptionalSome<*>).value as InfoRowState,
        onInformationClick = onInformationClick,
        onCopy = { onFieldChange(ClipboardItemType.AVERAGE_AGE, it) },
    )
}
