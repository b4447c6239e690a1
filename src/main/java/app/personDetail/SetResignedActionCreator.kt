/*
 * Sets a person flag through the API service with the given value and true, then dispatches the
 * response as SetResignedAction.
 */
package app.personDetail

import app.persondetail.ui.UserSessionUseCase
import screeninstance.Dispatcher

class SetResignedActionCreator(
    private val dispatcher: Dispatcher,
    private val repository: UserSessionUseCase
) {

    suspend fun execute(personId: String, value: String) {
        val response = repository.apiService.setPersonFlag(personId, value, true)
        dispatcher.dispatch(SetResignedAction(response))

    }

}
