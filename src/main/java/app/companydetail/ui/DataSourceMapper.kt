/*
 * Maps a domain data source type and a date to an optional source note. It yields nothing for
 * business cards or when no date or property is known.
 */
package app.companydetail.ui

import app.companydetail2.DataSourceInfo
import app.option.AbsentValue
import app.option.Option
import app.option.OptionalSome
import com.welrerio.domain.entity.DataSourceType
import java.util.Date

internal object DataSourceMapper {

    /**
     * Yields the data source only when a date is known and at least one target property is set.
     */
    fun toOptionalDataSource(
        dataSourceType: DataSourceType,
        date: Date?,
        vararg targetProperties: Any?,
    ): Option<DataSourceInfo> {
        // BIZ_CARD returns AbsentValue at once, so its date and properties are never checked.
        val sourceKind = when (dataSourceType) {
            DataSourceType.TDB -> DataSourceKind.TDB
            DataSourceType.WELRERIO -> DataSourceKind.WELRERIO
            DataSourceType.DIAMOND -> DataSourceKind.DIAMOND
            DataSourceType.BIZ_CARD -> return AbsentValue
        }

        // With no varargs, any returns false and the result is absent. For example, TDB with a
        // date and properties (null, 5) gives Some(TDB), while (null, null) gives absent.
        return if (date != null && targetProperties.any { it != null }) {
            OptionalSome(
                DataSourceInfo(
                    informationDataSource = sourceKind,
                    updatedAt = date
                )
            )
        } else {
            AbsentValue
        }
    }
}
