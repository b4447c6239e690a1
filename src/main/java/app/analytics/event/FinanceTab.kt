package app.analytics.event

/**
 * The tab of the finance and performance screen; events send its [value].
 */
enum class FinanceTab(val value: String) {
    FinanceInfo("Finance Info"),
    AnalysisReport("Analysis Report"),
}
