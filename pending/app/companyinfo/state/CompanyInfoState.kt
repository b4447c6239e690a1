package app.companyinfo.state

import app.company.detail2.InfoRowState
import u80.Option

// 企業情報項目を定義したUIState
sealed interface CompanyInfoState {

    // 企業情報項目非表示
    object CompanyInfoHidden : CompanyInfoState

    // 企業情報項目表示
    data class ContentShown(
        val address: Option<LinkedTextWithInformationViewProperty>,
        val phoneNumber: Option<LinkedTextWithInformationViewProperty>,
        val industry: Option<IndustryWithInformationViewProperty>,
        val latestSales: Option<InfoRowState>,
        val capitalStock: Option<InfoRowState>,
        val numberOfEmployee: Option<InfoRowState>,
        val founded: Option<InfoRowState>,
        val established: Option<InfoRowState>,
        val performanceChart: LineChartState,
        val businessStructureChart: PieChartState,
    ) : CompanyInfoState
}
