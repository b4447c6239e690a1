/*
 * Describes the company search states; every state except Success implements CompanySearchFailure,
 * including Idle, Empty, Loading and NotFound, so a failure check is true whenever no result body
 * is present.
 */
package app.state

import com.welrerio.domain.entity.CompanyV2SearchResultList

/**
 * 会社検索の状態
 */
sealed interface CompanySearchResult {
    /**
     * These objects name CompanySearchFailure before its declaration below; Kotlin resolves the
     * forward reference inside the interface.
     */
    object CompanySearchIdle : CompanySearchFailure // アイドル
    object CompanySearchEmpty : CompanySearchFailure  // 未取得
    object CompanySearchLoading : CompanySearchFailure
    object CompanySearchNotFound : CompanySearchFailure
    /**
     * The total count is held next to the body rather than inside it.
     */
    data class Success(val totalCount: Int, val body: CompanyV2SearchResultList ) : CompanySearchResult

    sealed interface CompanySearchFailure : CompanySearchResult

    // region RepoFailure
    object CompanySearchNetworkFailure : CompanySearchFailure
    object CompanySearchServerFailure : CompanySearchFailure
    object CompanySearchAuthFailure : CompanySearchFailure
    object CompanySearchTimeoutFailure : CompanySearchFailure
    object CompanySearchCancelled : CompanySearchFailure
    object CompanySearchUnknown : CompanySearchFailure
    // endregion
}
