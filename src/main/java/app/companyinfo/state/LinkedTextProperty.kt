package app.companyinfo.state

import app.companydetail2.DataSourceInfo
import u80.Option

/**
 * A company information value shown as a link, with the source info icon state beside its title.
 */
data class LinkedTextProperty(
    val text: String,
    val infoIconState: Option<DataSourceInfo>,
)
