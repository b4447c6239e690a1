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

    val isContentVisible: Boolean get() = this == CONTENT
    /** The block the observers call the header (the section's API error message) shows on an API error. */
    val isHeaderVisible: Boolean get() = this == API_ERROR
    val isLoadingVisible: Boolean get() = this == LOADING
    val isNetworkErrorVisible: Boolean get() = this == NETWORK_ERROR
}
