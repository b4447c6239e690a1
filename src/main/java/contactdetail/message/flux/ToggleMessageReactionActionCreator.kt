/*
 * Toggles the user's like on a message and works out the new counts locally. It dispatches Start,
 * calls the repository, then dispatches Success or Failed. The incoming selectedReactionType is
 * the current own reaction: NONE becomes LIKE and LIKE becomes NONE. Only the LIKE count changes,
 * by one in either direction. Both NONE and LIKE entries are guaranteed in the result.
 */
package contactdetail.message.flux

import actioncreator.ScreenInstanceApiActionCreator4
import app.analytics.event.ButtonTapEvent
import app.error.ApiErrorHandler
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactMessageReaction
import com.welrerio.domain.entity.ThreadId
import feature.contact.dependencies.ContactDependencies
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class ToggleMessageReactionActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val analytics: ContactDependencies,
    override val apiErrorHandler: ApiErrorHandler
) : ScreenInstanceApiActionCreator4<ThreadId, String, MessageReactionType, List<ContactMessageReaction>>() {
    /**
     * The caller's reactionCounts list is not changed; a mutable copy is extended instead.
     */
    override suspend fun createActions(threadId: ThreadId, messageId: String, selectedReactionType: MessageReactionType, reactionCounts: List<ContactMessageReaction>) {
        dispatcher.dispatch(ToggleMessageReactionAction.Start(threadId, messageId))
        // Make sure both reaction types have an entry before toggling
        val mutableReactionCounts = reactionCounts.toMutableList()
        // A zero NONE entry is added only if none is present. For example, [LIKE 2] becomes [LIKE
        // 2, NONE 0].
        if (reactionCounts.none { it.reactionType == MessageReactionType.NONE }) {
            mutableReactionCounts.add(ContactMessageReaction(MessageReactionType.NONE, 0))
        }
        if (reactionCounts.none { it.reactionType == MessageReactionType.LIKE }) {
            mutableReactionCounts.add(ContactMessageReaction(MessageReactionType.LIKE, 0))
        }
        val (newReaction, newReactionCounts) = when (selectedReactionType) {
            // When the current reaction is NONE, the like count goes up. For example, [LIKE 2,
            // NONE 0] becomes [LIKE 3, NONE 0], with the new reaction set to LIKE.
            MessageReactionType.NONE -> Pair(
                MessageReactionType.LIKE,
                mutableReactionCounts.map {
                    if (it.reactionType == MessageReactionType.LIKE) {
                        ContactMessageReaction(MessageReactionType.LIKE, it.count + 1)
                    } else {
                        it
                    }
                }
            )

            // When the current reaction is LIKE, the like count goes down. For example, [LIKE 2,
            // NONE 0] becomes [LIKE 1, NONE 0], with the new reaction set to NONE.
            MessageReactionType.LIKE -> Pair(
                MessageReactionType.NONE,
                mutableReactionCounts.map {
                    if (it.reactionType == MessageReactionType.LIKE) {
                        ContactMessageReaction(MessageReactionType.LIKE, it.count - 1)
                    } else {
                        it
                    }
                }
            )
        }

        try {
            // Tracking runs before the update. If tracking throws, the update is skipped and
            // Failed is dispatched.
            analytics.dispatcher.track(ButtonTapEvent.ReactionDialog(newReaction))
            analytics.followRepository.updateReaction(threadId, messageId, newReaction)
        } catch (e: Throwable) {
            dispatcher.dispatch(ToggleMessageReactionAction.Failed(threadId, messageId))
            // Rethrowing after Failed passes the error on to the caller as well.
            throw e
        }

        // Reached only after updateReaction returns normally.
        dispatcher.dispatch(ToggleMessageReactionAction.Success(threadId, messageId, newReaction, newReactionCounts))
    }
}
