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
 * Precondition: averageAge must be Loaded and hold an InfoRowState. Any other state fails the cast
 * when the lambda is composed, not when it is created.
 */
fun AverageAgeRow(
    result: CompanyInformationState.ContentShown,
    onInformationClick: (DataSourceInfo) -> Unit,
    onFieldChange: (InformationField, String) -> Unit,
): @Composable () -> Unit = {
    ViewPropertyCard(
        modifier = Modifier.fillMaxWidth(),
        label = getStringRes(R.string.company_detail_information_average_age),
        infoRowState = (result.averageAge as Loaded<*>).value as InfoRowState,
        onInformationClick = onInformationClick,
        onTextChanged = { onFieldChange(InformationField.AVERAGE_AGE, it) },
    )
}
