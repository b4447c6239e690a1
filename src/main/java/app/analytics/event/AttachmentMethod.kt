package app.analytics.event

/**
 * How an attachment was added to a report; events send its name.
 */
enum class AttachmentMethod {
    FILE,
}
