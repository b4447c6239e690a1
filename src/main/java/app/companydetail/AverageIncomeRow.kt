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
 * Precondition: averageEmployeeIncome must be present (OptionalSome) and hold an InfoRowState. Any other state
 * throws on the cast when the returned lambda is composed.
 */
fun AverageIncomeRow(
    result: CompanyDetailState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onFieldChange: (ClipboardItemType, String) -> Unit,
): @Composable () -> Unit = {
    ViewPropertyCard(
        modifier = Modifier.fillMaxWidth(),
        title = getStringRes(R.string.company_detail_information_average_income),
        viewProperty = (result.averageEmployeeIncome as OptionalSome<*>).value as InfoRowState,
        onInformationClick = onInformationClick,
        onCopy = { onFieldChange(ClipboardItemType.AVERAGE_EMPLOYEE_INCOME, it) },
    )
}
