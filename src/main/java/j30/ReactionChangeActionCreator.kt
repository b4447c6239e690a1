package j30

import app.contact.ReactionDto
import screeninstance.Dispatcher

/**
 * Hands a reaction that the contact detail screen returned to the daily following list, which updates that row
 * without fetching the list again.
 */
internal class ReactionChangeActionCreator(private val coreFactory: Dispatcher) {
    operator fun invoke(reaction: ReactionDto) {
        coreFactory.dispatch(ReactionStoreAction(reaction))
    }
}
