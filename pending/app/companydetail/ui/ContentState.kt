package app.companydetail.ui

import app.companydetail2.DataSourceInfo
import app.navigation2.PostalAddress
import app.option.Option
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.TdbMoneyAmount

sealed interface ContentState {
    object LoadingContent : ContentState

    /**
     * financeAndPerformance is optional, so that section can be absent while overview is always
     * present.
     */
    data class ContentShown(
        val financeAndPerformance: Option<FinanceAndPerformance>,
        val overview: Overview,
    ) : ContentState {
        data class FinanceAndPerformance(
            val onClickResource: OnClickResource,
        ) {
            /**
             * financeInfo may be null even when the section is shown.
             */
            data class OnClickResource(
                val companyId: CompanyId,
                val companyName: String,
                val financeInfo: com.welrerio.domain.entity.FinanceAndPerformance?,
                val existsAnalysisReport: Boolean,
            )
        }

        /**
         * Sales and employee figures are from/to ranges where either bound may be null. Each group
         * has its own optional data source.
         */
        data class Overview(
            val latestSalesFrom: TdbMoneyAmount?,
            val latestSalesTo: TdbMoneyAmount?,
            val salesInformationProperty: Option<DataSourceInfo>,
            val numberOfEmployeeFrom: Int?,
            val numberOfEmployeeTo: Int?,
            val employeeInformationProperty: Option<DataSourceInfo>,
            val address: PostalAddress,
            val addressInformationProperty: Option<DataSourceInfo>,
            val isContractCountryJapan: Boolean,
        )
    }
}
