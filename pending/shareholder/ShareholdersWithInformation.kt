package shareholder

import app.companydetail2.DataSourceInfo
import option.Option

/**
 * Groups the shareholder rows with their optional source info and copy text.
 */
data class ShareholdersWithInformation(
    val shareholders: List<ShareholderViewProperty>,
    val infoIconState: Option<DataSourceInfo>,
    val copyText: String,
)
