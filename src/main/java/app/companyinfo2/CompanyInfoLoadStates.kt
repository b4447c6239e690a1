package app.companyinfo2

/**
 * How far the company header of the company information screen has loaded.
 */
enum class CompanyDetailHeader {
    LOADING,
    NOT_FOUND,
    NETWORK_ERROR,
    UNKNOWN,
    LOADED,
}

/**
 * How far the finance section of the company information screen has loaded.
 */
enum class FinanceLoadState {
    LOADING,
    NOT_FOUND,
    NETWORK_ERROR,
    UNKNOWN,
    LOADED,
    ;

    /** The section's shimmer runs while it loads. */
    val isShimmerVisible: Boolean get() = this == LOADING

    /** The section's content shows once it has loaded. */
    val isContentVisible: Boolean get() = this == LOADED
}
