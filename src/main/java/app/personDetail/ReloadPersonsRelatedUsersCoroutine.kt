/*
 * Fetches the card list for one person through the use case's API service, keyed by the id's
 * string form, and dispatches the response as SenaryFetch.FetchFinished; a failing call dispatches
 * nothing.
 */
package app.personDetail

import com.welrerio.domain.entity.PersonId

class ReloadPersonsRelatedUsersCoroutine(
    private val context: ReloadPersonsRelatedUsersContext,
    private val personId: PersonId
) {

    suspend operator fun invoke() {
        val dispatcher = context.dispatcher
        val repository = context.repository
        val response = repository.apiService.getCardList(personId.toString())
        return dispatcher.dispatch(FetchAction.SenaryFetch.FetchFinished(response))
    }
}
