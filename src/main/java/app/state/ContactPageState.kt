/*
 * Holds the states a contact page can be in as a sealed set of nine payload-free singleton objects
 * plus Success. A when over it can be exhaustive.
 */
package app.state

import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.PagedItems

sealed interface ContactPageState {
    object NotFound : ContactPageState

    object Loading : ContactPageState

    object Idle : ContactPageState

    object Empty : ContactPageState

    object Error : ContactPageState

    object Refreshing : ContactPageState

    object Cancelled : ContactPageState

    object Finished : ContactPageState

    object Unknown : ContactPageState

    /**
     * Only this case carries data; as a data class, two Success values with equal paged items
     * compare equal.
     */
    data class Success(val contactItems: PagedItems<CompanyContact>) : ContactPageState
}
