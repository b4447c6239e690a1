/*
 * Holds the sales bar and the income bar for one period label in the chart.
 */
package app.companyinfo.state

data class PeriodChartData(
    /**
     * 売上
     */
    val sales: Bar,

    /**
     * 収入
     */
    val income: Bar,

    /**
     * 期間
     */
    val period: String,
)
