package viewstate

// The report list screen's state under the name the store imports.
typealias ReportListViewState = feature.mitetra.reportlist.ReportListState
