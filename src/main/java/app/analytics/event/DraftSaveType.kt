package app.analytics.event

/**
 * Whether a draft saved a new contact report or an edit of one; events send its name.
 */
enum class DraftSaveType {
    CreateNew,
    Edit,
}
