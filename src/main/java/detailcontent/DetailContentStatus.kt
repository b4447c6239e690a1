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
    HIDDEN
}
