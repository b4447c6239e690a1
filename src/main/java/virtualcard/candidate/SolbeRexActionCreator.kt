package virtualcard.candidate

import app.navigation2.PageNumber
import app.navigation2.TelvaViaRecord
import app.requests.PagedRequest
import app.state.CandidateSearchResult
import com.welrerio.domain.entity.virtualcard.CandidateVirtualCardList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import virtualcard.data.VirtualCardRemoteDataSource

/**
 * Fetches one page of the cards the user may register as a virtual card. A found page goes to the
 * paging request; a failed search emits nothing, so the list stops at the pages already shown.
 */
class SolbeRexActionCreator(
    private val coroutineScope: CoroutineScope,
    private val remoteDataSource: VirtualCardRemoteDataSource,
) {

    fun fetch(pageNumber: PageNumber, request: PagedRequest<TelvaViaRecord>) {
        coroutineScope.launch(Dispatchers.Default) {
            val result = remoteDataSource.getMyVirtualCardCandidateSearch(pageNumber)
            if (result is CandidateSearchResult.Success) {
                request.emit(CandidateVirtualCardList.from(result.results))
            }
        }
    }
}
