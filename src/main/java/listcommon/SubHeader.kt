package listcommon

/** A list's sticky date or section header row. */
typealias SubHeaderEpoxyModel = app.ui.common.SubHeaderEpoxyModel
