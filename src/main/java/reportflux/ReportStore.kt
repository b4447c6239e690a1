package reportflux

/** The report screen's store under the name the report activity imports. */
typealias ReportStore = app.financial.MiteTraReportStore
