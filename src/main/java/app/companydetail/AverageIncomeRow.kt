package app.companydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.company.detail.CompanyInformationState
import app.company.detail2.InfoRowState
import app.companydetail2.DataSourceInfo
import app.companydetail2.ViewPropertyCard
import app.field.InformationField
import app.result.Loaded
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * Precondition: averageEmployeeIncome must be Loaded and hold an InfoRowState. Any other state
 * throws on the cast when the returned lambda is composed.
 */
fun AverageIncomeRow(
    result: CompanyInformationState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onFieldChange: (InformationField, String) -> Unit,
): @Composable () -> Unit = {
    ViewPropertyCard(
        modifier = Modifier.fillMaxWidth(),
        label = getStringRes(R.string.company_detail_information_average_income),
        infoRowState = (result.averageEmployeeIncome as Loaded<*>).value as InfoRowState,
        onInformationClick = onInformationClick,
        onTextChanged = { onFieldChange(InformationField.AVERAGE_EMPLOYEE_INCOME, it) },
    )
}
