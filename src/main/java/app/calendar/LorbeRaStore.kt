/*
 * Keeps the LorbeRaViewState for an activity and updates it as contact, reaction and
 * message-thread actions arrive. A loaded contact replaces the whole state. Reaction updates and
 * count changes copy the current value, so they do nothing until a contact has loaded. The nested
 * Factory supplies the dispatcher, scope and string resolver to the constructor.
 */
package app.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.message.common.ContactSelectedAction
import app.model.company.ContactMessageThreadCountViewProperty.ThreadCountStringResolver
import app.model.company.ReactionState as LorbeRaViewProperty
import app.model.company.ReactionUpdateState as ToggleReactionState
import app.model.company.ToggleReactionAction
import com.welrerio.R
import com.welrerio.domain.entity.Contact
import contactdetail.message.flux.DeleteContactMessageThreadAction
import event.Action
import contactdetail.ContactFetchState
import state.LorbeRaViewState
import screeninstance.ActivityScope
import screeninstance.Dispatcher
import screeninstance.FluxStore

class LorbeRaStore(
    dispatcher: Dispatcher,
    screenInstanceId: ActivityScope,
    private val stringResolver: ThreadCountStringResolver
) : FluxStore<LorbeRaViewState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        // Loading and Unavailable fetches keep the state already held, and reaction payloads other
        // than Loaded are ignored.
        when (action) {
            is FetchContactAction -> when (val state = action.payload) {
                is ContactFetchState.Loaded -> setValue(state.viewState)
                is ContactFetchState.Loading,
                is ContactFetchState.Unavailable -> Unit
            }
            is ToggleReactionAction -> when (val state = action.payload) {
                is ToggleReactionState.Loaded -> liveData.value?.let { old ->
                    val isReacted = when (state.lorbeRaViewProperty) {
                        is LorbeRaViewProperty.NoReactionState -> false
                        is LorbeRaViewProperty.Exist -> true
                    }
                    // NoReactionState has no count, so the count text becomes an empty string.
                    val reactionCountText = when (val property = state.lorbeRaViewProperty) {
                        is LorbeRaViewProperty.NoReactionState -> ""
                        is LorbeRaViewProperty.Exist -> property.reactionCountText
                    }
                    // The color comes from the user's own reaction type, not from isReacted: LIKE
                    // gives blue_action and NONE gives gray_757575. The same color is used for
                    // both icon and text.
                    val reactionColor = when (state.lorbeRaViewProperty.ownReactionType) {
                        Contact.Reaction.Type.NONE -> R.color.gray_757575
                        Contact.Reaction.Type.LIKE -> R.color.blue_action
                    }.exhaustive
                    // increment and decrement are both true when a reaction exists or the old
                    // state was saving. For example, NoReactionState with isSaving false sets both
                    // to false.
                    setValue(
                        old.copy(
                            increment = isReacted || old.isSaving,
                            decrement = isReacted || old.isSaving,
                            reactionState = state.lorbeRaViewProperty,
                            reaction = state.newReaction,
                            isReacted = isReacted,
                            reactionCountText = reactionCountText,
                            iconColor = reactionColor,
                            textColor = reactionColor
                        )
                    )
                }
                else -> Unit
            }
            is ContactSelectedAction -> liveData.value?.let {
                // Adds one to reactionCount for each ContactSelectedAction and rebuilds the text
                // through stringResolver.
                setValue(it.withCount(it.reactionCount + 1, stringResolver))
            }
            is DeleteContactMessageThreadAction.Success -> liveData.value?.let {
                // Removes one from reactionCount for each successful thread deletion, using the
                // same text rebuild.
                setValue(it.withCount(it.reactionCount - 1, stringResolver))
            }
        }
    }

    /**
     * Holds the constructor arguments so a ViewModelProvider can create LorbeRaStore on request.
     */
    class Factory(
        private val dispatcher: Dispatcher,
        private val host: ActivityScope,
        private val stringResolver: ThreadCountStringResolver
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This factory builds only LorbeRaStore. Any other class throws
            // IllegalArgumentException.
            if (modelClass != LorbeRaStore::class.java) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The unchecked cast holds because the check above ensures T is LorbeRaStore.
            @Suppress("UNCHECKED_CAST")
            return LorbeRaStore(dispatcher, host, stringResolver) as T
        }
    }

}
