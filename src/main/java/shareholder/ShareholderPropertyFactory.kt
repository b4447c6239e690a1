package shareholder

import android.content.res.Resources
import app.company.detail2.InfoRowFactory
import app.company.detail2.InfoRowState
import com.welrerio.R
import com.welrerio.domain.entity.DataSourceType
import com.welrerio.domain.entity.Shareholder
import option.AbsentValue
import option.Option
import option.OptionalSome
import java.util.Date
import javax.inject.Inject

class ShareholderPropertyFactory @Inject constructor(
    val resources: Resources,
    private val infoRowFactory: InfoRowFactory,
) {
    /**
     * Returns a row for transform's result, or AbsentValue when it is null, empty or whitespace
     * only, such as "  ".
     */
    fun <T> toPropertyOrEmpty(
        optionModel: T,
        transform: (T) -> String?,
        type: DataSourceType?,
        updatedAt: Date?,
    ): Option<InfoRowState> {
        val value = transform(optionModel)
        return if (value != null && !value.isBlank()) {
            // The same string fills both InfoRowState text arguments; type and updatedAt only
            // shape the source info.
            infoRowFactory.create(type, updatedAt).let {
                OptionalSome(
                    InfoRowState(value, value, it)
                )
            }
        } else {
            AbsentValue
        }
    }

    /** The number of shareholders with grouping separators (e.g. 1,234), or null without one. */
    fun toPropertyForShareholderNumber(number: Int?): String? = number?.let { String.format("%,d", it) }

    /** The plan to go public as the company data states it, or null without one. */
    fun toPropertyForIsPublishScheduled(plan: String?): String? = plan

    /** The planned year to go public, or null without one. */
    fun toPropertyForExpectedPublishYear(year: Int?): String? =
        year?.let { resources.getString(R.string.company_detail_information_year_format, it) }

    /**
     * The shareholder rows: name, number of shares (grouped) and share ratio (one decimal, in
     * percent); a missing value shows as "--".
     */
    fun toShareholderItems(shareholders: List<Shareholder?>): List<ShareholderViewProperty> =
        shareholders.filterNotNull().map { shareholder ->
            ShareholderViewProperty(
                name = shareholder.name?.takeIf { it.isNotBlank() } ?: "--",
                numberOfShare = shareholder.numberOfShare?.let { String.format("%,d", it) } ?: "--",
                shareRatio = shareholder.shareRatio?.let {
                    resources.getString(R.string.company_detail_information_percentage_value_format, it)
                } ?: "--",
            )
        }

    /**
     * The shareholder table as copied text: a header line of the three column names, then one
     * comma-separated line per shareholder.
     */
    fun toShareholderNote(shareholders: List<Shareholder?>): String {
        val header = listOf(
            resources.getString(R.string.company_detail_information_shareholders_name),
            resources.getString(R.string.company_detail_information_shareholders_number_of_share),
            resources.getString(R.string.company_detail_information_shareholders_share_ratio),
        ).joinToString(",")
        val rows = toShareholderItems(shareholders).map { "${it.name},${it.numberOfShare},${it.shareRatio}" }
        return (listOf(header) + rows).joinToString("\n")
    }
}
