package company

// The company row shape stands in app.model2; this name is the same interface.
typealias CompanyListEntry = app.model2.CompanyListEntry
