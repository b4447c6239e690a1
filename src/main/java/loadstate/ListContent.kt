package loadstate

/** Which view a paged list screen shows: the progress, the list or the error. */
enum class ListContent { LOADING, SUCCESS, ERROR }
