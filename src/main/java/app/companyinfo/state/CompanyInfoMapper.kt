/*
 * Builds optional company-info row states from a raw text, its data-source type and its update
 * date. Both companion functions return AbsentValue for null, empty or blank text. Otherwise they
 * return an OptionalSome whose display text and copy text are the same string and whose info icon
 * comes from createInfoIconState.
 */
package app.companyinfo.state

import android.content.res.Resources
import com.welrerio.domain.entity.DataSourceType
import java.util.Date
import l80.LocaleSetting
import app.company.detail2.InfoRowState
import app.company.detail2.createInfoIconState
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail2.DataSourceInfo
import app.analytics.event.Tracker
import u80.AbsentValue
import u80.Option
import u80.OptionalSome

class CompanyInfoMapper(
    val localeSetting: LocaleSetting,
    val dataProvider: CompanyInfoFormatter,
    lineChartMapper: LineChartMapper,
    tracker: Tracker,
    val resources: Resources,
) {

    companion object {

        fun createLinkedText(
            text: String?,
            updatedAt: Date?,
            dataSourceType: DataSourceType?,
        ): Option<LinkedTextWithInformationViewProperty> {

            // isNullOrBlank also smart-casts text to non-null inside this branch, so a text of
            // only spaces yields AbsentValue.
            if (!text.isNullOrBlank()) {
                return OptionalSome(
                    LinkedTextWithInformationViewProperty(
                        text = text,
                        copyText = text,
                        infoIconState = createInfoIconState(dataSourceType, updatedAt),
                    )
                )
            }
            return AbsentValue

        }

        fun createInfoText(
            text: String?,
            updatedAt: Date?,
            dataSourceType: DataSourceType?,
        ): Option<InfoRowState> {

            // Differs from createLinkedText only in the wrapped type. The linked variant also gets
            // clickable set to true through its default.
            if (!text.isNullOrBlank()) {
                val infoIconState: Option<DataSourceInfo> = createInfoIconState(dataSourceType, updatedAt)
                val infoRowState = InfoRowState(
                    text, text, infoIconState
                )
                return OptionalSome(infoRowState)
            }
            return AbsentValue

        }

    }
}
