package app.analytics.event

/**
 * Where the user came from when a guidance was shown; events send its name.
 */
enum class NavigationSource {
    APP_LINKS,
    ECARD_SHOOTING,
}
