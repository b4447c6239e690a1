/*
 * Actions for the first load of the list, dispatched by ContactStore and turned by
 * ContactViewModel into a whole new screen state.
 */
package companydetail.dalnolor.flux

import app.navigation2.PageNumber
import com.welrerio.domain.entity.MiriVelList
import event.Action

sealed interface DalnoLorAction : Action {
    data class FetchSucceeded(
        val items: MiriVelList,
        val pageNumber: PageNumber
    ) : DalnoLorAction
    object Loading : DalnoLorAction
    object Empty : DalnoLorAction
    object Failed : DalnoLorAction
    object Unknown : DalnoLorAction
}
