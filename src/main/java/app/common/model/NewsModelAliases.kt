package app.common.model

// The news date and image state of app.ui.model under the package these callers import.
typealias PublishedDate = app.ui.model.NewsPublishedDate
typealias ImageUrl = app.ui.model.ImageUrl
