package listscreen

/** What a list screen shows: the list, a loading state, an empty notice, or an error. */
enum class ScreenMode {
    LIST,
    LOADING,
    EMPTY,
    ERROR_UNKNOWN,
    ERROR_NETWORK,
}
