package signin.flux

import com.welrerio.domain.entity.LoginMethod
import event.Action

/**
 * The login method the user chose last time, read from local storage.
 */
data class OnLastSelectedLoginMethodFetchedAction(
    val loginMethod: LoginMethod
) : Action
