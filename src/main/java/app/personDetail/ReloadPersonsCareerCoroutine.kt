/*
 * Fetches the person list for one person through the use case's API service, keyed by the id's
 * string form, and dispatches the response as PrimaryFetch.FetchFinished; a failing call
 * dispatches nothing.
 */
package app.personDetail

import com.welrerio.domain.entity.PersonId

class ReloadPersonsCareerCoroutine(
    private val context: ReloadPersonsCareerContext,
    private val personId: PersonId
) {

    suspend operator fun invoke() {
        val dispatcher = context.dispatcher
        val repository = context.repository
        val response = repository.apiService.getPersonList(personId.toString())
        return dispatcher.dispatch(FetchAction.PrimaryFetch.FetchFinished(response))
    }
}
