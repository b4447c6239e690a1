/*
 * Describes the state of one page fetch of exchange histories. Every state keeps its page number,
 * so a later Error can reuse that page number; Success also carries the fetched data.
 */
package app.virtualcard.sendback

import app.navigation2.PageNumber
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeHistoriesData

internal sealed class ContactsState {
    abstract val pageNumber: PageNumber

    data class Loading(
        override val pageNumber: PageNumber,
    ) : ContactsState()

    /**
     * isInitialLoad, not pageNumber, decides whether an all-empty result shows the empty message.
     */
    data class Success(
        override val pageNumber: PageNumber,
        val fetchedResult: VirtualCardExchangeHistoriesData,
        val isInitialLoad: Boolean,
        val outgoingHistoryId: OutgoingHistoryId,
    ) : ContactsState()

    data class Error(
        override val pageNumber: PageNumber,
    ) : ContactsState()
}
