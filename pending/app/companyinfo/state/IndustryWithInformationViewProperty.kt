package app.companyinfo.state

import app.companydetail2.DataSourceInfo
import u80.Option

/**
 * Industry row with main and sub text, and copyText held separately from both.
 */
data class IndustryWithInformationViewProperty(
    val main: String,
    val sub: String,
    val copyText: String,
    val infoIconState: Option<DataSourceInfo>,
)
