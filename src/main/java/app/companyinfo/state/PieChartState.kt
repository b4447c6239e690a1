package app.companyinfo.state

import app.companydetail2.DataSourceInfo
import u80.Option

/**
 * The pie chart is either shown with its slices and source info, or hidden as a whole.
 */
sealed interface PieChartState {

    /**
     * UI状態保持クラス
     * @param elements 円の要素配列
     * @param isVisiblePieChart 円グラフ表示可否
     * @param infoIconState 取得元データ表示状態
     */
    data class PieChartShown(
        val elements: ArrayList<PieSliceElement>,
        val isVisiblePieChart: Boolean,
        val infoIconState: Option<DataSourceInfo>,
    ) : PieChartState

    /**
     * UI状態非表示クラス
     */
    object PieChartHidden : PieChartState
}
