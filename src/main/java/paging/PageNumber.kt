package paging

// app.auth.PageNumber under the package these callers import.
typealias PageNumber = app.auth.PageNumber
