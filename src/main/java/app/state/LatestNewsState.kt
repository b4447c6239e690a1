/*
 * Holds the states of a latest-news load as a sealed set: Success holds the internal news list,
 * and eight singleton objects carry nothing.
 */
package app.state

import com.welrerio.domain.entity.QuataVanList

sealed interface LatestNewsState {
    /**
     * Success accepts only QuataVanList.InternalNewsList; ZalmeBexList results
     * belong in PersonnelNewsState instead.
     */
    data class Success(val response: QuataVanList.InternalNewsList) : LatestNewsState

    /**
     * Each object below is a single shared instance, so checking with is or == gives the same
     * result.
     */
    object Idle : LatestNewsState

    object Loading : LatestNewsState

    object Refreshing : LatestNewsState

    object Empty : LatestNewsState

    object Error : LatestNewsState

    object NotFound : LatestNewsState

    object Cancelled : LatestNewsState

    object Unknown : LatestNewsState
}
