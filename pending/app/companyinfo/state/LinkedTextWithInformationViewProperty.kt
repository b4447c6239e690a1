package app.companyinfo.state

import app.companydetail2.DataSourceInfo
import u80.Option

/**
 * clickable defaults to true, and createLinkedText never overrides it.
 */
data class LinkedTextWithInformationViewProperty(
    val text: String,
    val copyText: String,
    val clickable: Boolean = true,
    val infoIconState: Option<DataSourceInfo>,
)
