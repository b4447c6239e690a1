/*
 * Toggles the current user's like on a contact. It first works out the new reaction and counts
 * locally, then sends the new own reaction type through ContactUseCase. Finally it dispatches a
 * Loaded ToggleReactionAction holding the reaction, a display state built with stateMapper, and
 * the contact id.
 */
package app.calendar

import actioncreator.ScreenInstanceApiActionCreator2
import app.error.ApiErrorHandler
import app.model.company.ContactUseCase
import app.model.company.ReactionState
import app.model.company.ReactionUpdateState
import app.model.company.ToggleReactionAction
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class ToggleReactionActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val useCase: ContactUseCase,
    private val stateMapper: ReactionState.ReactionResolver
) : ScreenInstanceApiActionCreator2<ContactId, Contact.Reaction>() {
    val errorHandler: ApiErrorHandler = apiErrorHandler

    override suspend fun createActions(contactId: ContactId, reaction: Contact.Reaction) {
        dispatcher.dispatch(ToggleReactionAction(ReactionUpdateState.Failed))

        // Missing NONE and LIKE entries are added at zero so the LIKE count can always be adjusted
        // below. Example: counts [LIKE 3] become [LIKE 3, NONE 0].
        val reactionCounts = reaction.reactionCounts.toMutableList()
        if (reactionCounts.none { it.reactionType == Contact.Reaction.Type.NONE }) {
            reactionCounts.add(Contact.ReactionCount(Contact.Reaction.Type.NONE, count = 0))
        }
        if (reactionCounts.none { it.reactionType == Contact.Reaction.Type.LIKE }) {
            reactionCounts.add(Contact.ReactionCount(Contact.Reaction.Type.LIKE, count = 0))
        }

        // Example: own LIKE with LIKE 3 gives own NONE with LIKE 2, and own NONE with LIKE 3 gives
        // own LIKE with LIKE 4. Counts for other types pass through unchanged.
        val updatedReaction = when (reaction.ownReactionType) {
            Contact.Reaction.Type.LIKE -> {
                Contact.Reaction(
                    Contact.Reaction.Type.NONE,
                    reactionCounts.map {
                        if (it.reactionType == Contact.Reaction.Type.LIKE) {
                            Contact.ReactionCount(it.reactionType, it.count - 1)
                        } else {
                            it
                        }
                    }
                )
            }

            Contact.Reaction.Type.NONE -> {
                Contact.Reaction(
                    Contact.Reaction.Type.LIKE,
                    reactionCounts.map {
                        if (it.reactionType == Contact.Reaction.Type.LIKE) {
                            Contact.ReactionCount(it.reactionType, it.count + 1)
                        } else {
                            it
                        }
                    }
                )
            }
        }

        // Only the new own type is sent, and the counts stay local. If this call throws, the
        // Loaded action is never dispatched.
        useCase.updateReaction(contactId.value, updatedReaction.ownReactionType)
        val state = ReactionState.ReactionStateFactory.createFromLorbeRa(updatedReaction, stateMapper)
        dispatcher.dispatch(ToggleReactionAction(ReactionUpdateState.Loaded(updatedReaction, state, contactId)))
    }
}
