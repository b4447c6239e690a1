package analysisreport

/** The finance screen's analysis report tab is the company detail's analysis report fragment. */
typealias FinanceAnalysisReportFragment = app.detail.AnalysisReportFragment
