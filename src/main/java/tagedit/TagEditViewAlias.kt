package tagedit

// The tag edit view under the name these callers import.
typealias TagEditView = app.tag.listeners.TagEditView
