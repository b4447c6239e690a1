package company

// app.model2.CompanyName under the package these callers import.
typealias CompanyName = app.model2.CompanyName
