/*
 * Looks up a person key for an email address and dispatches the result as FollowAction states. The
 * input is first sorted into empty, too long, or usable. Blank input cancels, while overlong input
 * is cut to 254 characters and then looked up like a usable one.
 */
package app.personkey

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import telvavia.repository.TelvaViaRepositoryImpl
import email.EmailHolder
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import app.state4.FollowAction

class FetchPersonKeyByEmailActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val personKeyRepository: TelvaViaRepositoryImpl,
    emailHolder: EmailHolder
) : ScreenInstanceApiActionCreator1<String>() {

    override suspend fun createActions(email: String) {
        when (
            val input =
                if (email.isBlank()) {
                    // Blank covers both empty and whitespace-only strings.
                    EmailHolder.EmailInput.EmailError.EmptyEmail
                } else if (email.length > 254) {
                    EmailHolder.EmailInput.EmailError.InvalidEmail(email)
                } else {
                    EmailHolder.EmailInput.EmailValue(
                        email
                    )
                }
        ) {
            is EmailHolder.EmailInput.EmailValue -> fetchPersonIdByEmail(input.email)
            is EmailHolder.EmailInput.EmailError.EmptyEmail -> dispatcher.dispatch(
                PersonKeyAction(FollowAction.Cancelled)
            )
            is EmailHolder.EmailInput.EmailError.InvalidEmail -> {
                // Example: a 300-character address is shortened to its first 254 characters before
                // the lookup.
                val validEmail = input.email.take(254)
                fetchPersonIdByEmail(validEmail)
            }
        }
    }

    private suspend fun fetchPersonIdByEmail(email: String) {
        // Failed is dispatched before every lookup, and Loaded or Retry follows once the
        // repository answers.
        dispatcher.dispatch(
            PersonKeyAction(FollowAction.Failed)
        )
        // A null key skips run, so the elvis dispatches Retry instead of Loaded.
        personKeyRepository.getPersonKeyByEmail(email)?.run {
            dispatcher.dispatch(
                PersonKeyAction(
                    FollowAction.Loaded(
                        this
                    )
                )
            )
        } ?: dispatcher.dispatch(
            PersonKeyAction(FollowAction.Retry)
        )
    }
}
