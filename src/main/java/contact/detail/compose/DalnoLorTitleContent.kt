package contact.detail.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welrerio.R
import company.CompanyName
import app.companydetail2.CompanyDetailTopBar
import app.util2.ComposeUtils

@Composable
fun DalnoLorTitleContent(companyName: CompanyName, onClickNavigationBack: () -> Unit) {
    // The title is a fixed string resource. Only the company name comes from companyName,
    // through its value.
    CompanyDetailTopBar(
        modifier = Modifier.fillMaxWidth(),
        title = ComposeUtils.getStringRes(R.string.company_detail_executive_list_title_text),
        companyName = companyName.value,
        onClickNavigationBack = onClickNavigationBack
    )
}
