/*
 * Loads one person's contacts through the use case. It dispatches SecondaryFetch.FetchFinished
 * with the result, or SecondaryFetchIdle when the use case returns null, so exactly one action
 * follows each successful load.
 */
package app.personDetail

import com.welrerio.domain.entity.PersonId

class ReloadPersonsContactsCoroutine(
    private val context: ReloadPersonsContactsContext,
    private val personId: PersonId
) {

    suspend operator fun invoke() {
        val state = context.repository.loadContacts(personId = personId)
        return if (state != null) {
            context.dispatcher.dispatch(FetchAction.SecondaryFetch.FetchFinished(response = state))
        } else {
            context.dispatcher.dispatch(FetchAction.SecondaryFetch.SecondaryFetchIdle)
        }
    }
}
