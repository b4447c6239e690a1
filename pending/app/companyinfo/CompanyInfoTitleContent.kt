package app.companyinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.companydetail2.CompanyDetailTopBar
import app.model2.CompanyName
import app.util2.ComposeUtils
import com.welrerio.R

/**
 * The company information screen's top bar: a fixed title over the company's name, with back
 * navigation.
 */
@Composable
fun CompanyInfoTitleContent(companyName: CompanyName, onClickNavigationAction: () -> Unit) {
    CompanyDetailTopBar(
        modifier = Modifier.fillMaxWidth(),
        title = ComposeUtils.getStringRes(R.string.company_detail_information_title_text),
        companyName = companyName.value,
        onClickNavigationBack = onClickNavigationAction
    )
}
