package app.company

// app.model2.CompanyName under the package this caller imports.
typealias CompanyName = app.model2.CompanyName
