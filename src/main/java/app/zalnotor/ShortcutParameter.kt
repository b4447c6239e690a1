package app.zalnotor

/**
 * The app shortcut a launch came from. DispatchActivity.Launcher puts its name in the intent and
 * the dispatch reads it back with valueOf.
 */
enum class ShortcutParameter {
    CALL_HISTORY,
}
