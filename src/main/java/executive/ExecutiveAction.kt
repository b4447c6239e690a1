package executive

import actions.Action
import com.welrerio.domain.entity.MiriVelList

/** The executives load of the company information screen: started, then one outcome. */
sealed interface ExecutiveAction : Action {
    object Started : ExecutiveAction
    data class Loaded(val miriVelList: MiriVelList) : ExecutiveAction
    object NotFound : ExecutiveAction
    object Failed : ExecutiveAction
    object Unauthorized : ExecutiveAction
}
