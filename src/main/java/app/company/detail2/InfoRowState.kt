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

/**
 * One row of company information: the shown text, the text a long press copies, and the data
 * source shown behind the row's information icon (absent when the row has no source).
 */
data class InfoRowState(
    val text: String,
    val copyText: String,
    val infoIconState: Option<DataSourceInfo>
)
