package app.company.detail2

import app.companydetail.ui.DataSourceKind
import app.companydetail2.DataSourceInfo
import com.welrerio.domain.entity.DataSourceType
import java.util.Date
import option.AbsentValue
import option.Option
import option.OptionalSome

/**
 * Builds the data source shown behind a row's information icon. A missing type or date, or a
 * business card source, gives no icon.
 */
class InfoRowFactory {
    fun create(type: DataSourceType?, date: Date?): Option<DataSourceInfo> = createSourceOption(type, date)

    companion object {
        fun createSourceOption(type: DataSourceType?, date: Date?): Option<DataSourceInfo> {
            if (type == null || date == null) {
                return AbsentValue
            }
            return when (type) {
                DataSourceType.TDB -> OptionalSome(DataSourceInfo(DataSourceKind.TDB, date))
                DataSourceType.WELRERIO -> OptionalSome(DataSourceInfo(DataSourceKind.WELRERIO, date))
                DataSourceType.DIAMOND -> OptionalSome(DataSourceInfo(DataSourceKind.DIAMOND, date))
                DataSourceType.BIZ_CARD -> AbsentValue
            }
        }
    }
}

/** The information icon state of a row from its data source type and update date. */
fun createInfoIconState(type: DataSourceType?, date: Date?): Option<DataSourceInfo> =
    InfoRowFactory.createSourceOption(type, date)

/** The same source option under the name the company state factory calls. */
object SourceInfo {
    fun of(type: DataSourceType?, date: Date?): Option<DataSourceInfo> = InfoRowFactory.createSourceOption(type, date)
}
