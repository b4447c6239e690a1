/*
 * Turns a nullable data source type and date into an optional DataSourceInfo that pairs the
 * source's display kind with its date.
 */
package app.company.detail2

import app.companydetail.ui.DataSourceKind
import app.companydetail2.DataSourceInfo
import com.welrerio.domain.entity.DataSourceType
import java.util.Date
import option.AbsentValue
import option.Option
import option.OptionalSome

object DataSourceMapper {
    fun toOptionalRecord(type: DataSourceType?, date: Date?): Option<DataSourceInfo> {
        // If either value is missing, the result is absent rather than a partial record.
        if (type == null || date == null) {
            return AbsentValue
        }

        return when (type) {
            DataSourceType.TDB -> OptionalSome(DataSourceInfo(DataSourceKind.TDB, date))
            DataSourceType.WELRERIO -> OptionalSome(DataSourceInfo(DataSourceKind.WELRERIO, date))
            DataSourceType.DIAMOND -> OptionalSome(DataSourceInfo(DataSourceKind.DIAMOND, date))
            // Business card sources give no record even when a date is present.
            DataSourceType.BIZ_CARD -> AbsentValue // 非対応
        }
    }
}
