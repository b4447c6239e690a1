package app.companyinfo.state

import app.companydetail2.DataSourceInfo
import u80.Option

/**
 * When shown, each of the three period slots may be absent, but the vertical axis is always
 * required.
 */
sealed interface LineChartState {

    /**
     * UI状態保持クラス
     * @param data1 売上・収入情報
     * @param data2 売上・収入情報
     * @param data3 売上・収入情報
     * @param verticalAxisProperty 縦軸のプロパティ
     * @param infoIconState 取得元情報の表示状態
     */
    data class LineChartShown(
        val data1: Option<PeriodChartData>,
        val data2: Option<PeriodChartData>,
        val data3: Option<PeriodChartData>,
        val verticalAxisProperty: VerticalAxisProperty,
        val infoIconState: Option<DataSourceInfo>,
    ) : LineChartState

    /**
     * UI状態非表示クラス
     */
    object LineChartHidden : LineChartState
}
