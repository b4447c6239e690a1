package app.navigation2

/**
 * Where a dynamic link that led to the main screen came from (NavDestination.ToMainFromFdl). No
 * file names a kind yet.
 */
enum class ErrorType
