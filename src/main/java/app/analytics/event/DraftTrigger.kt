package app.analytics.event

/**
 * What made a contact report be saved as a draft; events send its name.
 */
enum class DraftTrigger {
    onAppMovedToBackground,
}
