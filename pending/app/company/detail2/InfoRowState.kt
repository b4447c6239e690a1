package app.company.detail2

import app.companydetail2.DataSourceInfo
import option.Option

/**
 * Copying uses copyText, which may differ from the displayed text.
 */
internal data class TextWithInformation(
    val text: String,
    val infoIconState: Option<DataSourceInfo>,
    val copyText: String
)
