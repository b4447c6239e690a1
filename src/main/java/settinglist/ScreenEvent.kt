package settinglist

/**
 * One-off signals of the hidden-companies list screen: the progress dialog and error messages.
 */
enum class ScreenEvent {
    SHOW_LOADING_PROGRESS,
    DISMISS_LOADING_PROGRESS,
    SHOW_NETWORK_ERROR,
    SHOW_NEED_UPDATE_ERROR,
    SHOW_UNKNOWN_ERROR,
}
