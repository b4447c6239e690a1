package model

// The news publication date under the name this package's importers use.
typealias PublishedDate = app.ui.model.NewsPublishedDate
