package liststate

/** What a list screen shows: nothing yet, the loading indicator, the list, the empty message or an error. */
enum class ListStateType {
    INIT,
    LOADING,
    LIST,
    EMPTY,
    ERROR_UNKNOWN,
    ERROR_NETWORK,
}
