package app.persondetail.ui

/**
 * Load state of the person detail's own card page; it starts loading.
 */
enum class ScreenState {
    LOADING,
}
