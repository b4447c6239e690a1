package detailcontent

/**
 * What the company detail content area shows: the content, a loading indicator, an error view for
 * a failed API call or for no network, or nothing.
 */
enum class DetailContentStatus {
    CONTENT,
    LOADING,
    API_ERROR,
    NETWORK_ERROR,
    HIDDEN;

    /** The list shows with its content; its header row shows with it. */
    val isContentVisible: Boolean get() = this == CONTENT
    val isHeaderVisible: Boolean get() = this == CONTENT
    val isLoadingVisible: Boolean get() = this == LOADING
    val isNetworkErrorVisible: Boolean get() = this == NETWORK_ERROR
}
