package app.news.tag

// app.ui.model.NewsTag under the package these callers import.
typealias NewsTag = app.ui.model.NewsTag
