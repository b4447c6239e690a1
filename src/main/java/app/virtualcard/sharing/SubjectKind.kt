package app.virtualcard.sharing

/**
 * The requests of the URL-sharing settings screen whose progress is tracked.
 */
enum class SubjectKind {
    INITIALIZE_URL_SHARE_CONFIRM,
    NOTIFICATION_SETTING,
    TOGGLE_URL_AVAILABILITY,
}
