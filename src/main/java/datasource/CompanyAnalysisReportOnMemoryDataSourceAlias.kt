package datasource

/** The in-memory store of a company's analysis report, kept by company id. */
typealias CompanyAnalysisReportOnMemoryDataSource = data.local.CompanyEmailCache
