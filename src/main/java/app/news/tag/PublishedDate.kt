package app.news.tag

// app.ui.model.NewsPublishedDate under the package these callers import.
typealias PublishedDate = app.ui.model.NewsPublishedDate
