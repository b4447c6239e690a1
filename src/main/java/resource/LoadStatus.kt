package resource

/** The status a screen shows for a load, mapped from its [Resource]. */
enum class LoadStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
