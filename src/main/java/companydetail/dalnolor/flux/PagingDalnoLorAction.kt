/*
 * Actions for loading further pages, dispatched by ContactDeps; ContactViewModel applies them only
 * on top of an existing Success state.
 */
package companydetail.dalnolor.flux

import app.navigation2.PageNumber
import com.welrerio.domain.entity.MiriVelList
import event.Action

sealed interface PagingDalnoLorAction : Action {
    data class FetchSucceeded(
        val items: MiriVelList,
        val loadedPageNumber: PageNumber
    ) : PagingDalnoLorAction
    object PagingRequested : PagingDalnoLorAction
    object PagingFailed : PagingDalnoLorAction
}
