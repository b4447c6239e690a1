/*
 * Turns a contact's reaction data into a display state: NoReactionState for a zero total,
 * otherwise Exist with a localized count text. The factory sums per-type counts from company,
 * contact or person reactions and passes the viewer's own reaction type with that total to
 * createFromReactionCounts. That method picks the text from the Resources held by a
 * ReactionResolver. countAfterChange predicts the total after the viewer switches reaction, and
 * the companion create and countFor just forward to the factory and to countAfterChange.
 */
package app.model.company

import android.content.Context
import android.content.res.Resources

import com.welrerio.R
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.Contact.Reaction.Type
import com.welrerio.domain.entity.PersonContact

import kotlin.NoWhenBranchMatchedException

sealed class ReactionState {
    abstract val ownReactionType: Type
    abstract val totalReactionCount: Int

    /**
     * Treats each viewer as holding at most one reaction: choosing the current type again keeps
     * the total, switching to NONE removes one and switching to LIKE adds one, so own LIKE with a
     * total of 5 changed to NONE gives 4.
     */
    fun countAfterChange(changedReactionType: Type): Int {
        return when {
            ownReactionType == changedReactionType -> totalReactionCount
            changedReactionType == Type.NONE -> totalReactionCount - 1
            changedReactionType == Type.LIKE -> totalReactionCount + 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** [countAfterChange] under the name the daily company contacts' view model calls. */
    fun countFor(changedReactionType: Type): Int = countAfterChange(changedReactionType)

    companion object {
        /** [ReactionStateFactory.createFromReactionCounts] under the name the daily company contacts' view model calls. */
        fun create(ownReactionType: Type, totalCount: Int, resolver: ReactionResolver): ReactionState =
            ReactionStateFactory.createFromReactionCounts(ownReactionType, totalCount, resolver)
    }

    object NoReactionState : ReactionState() {
        override val ownReactionType: Type = Type.NONE
        override val totalReactionCount: Int = 0
    }

    data class Exist(
        val reactionCountText: String,
        override val ownReactionType: Type,
        override val totalReactionCount: Int
    ) : ReactionState()

    object ReactionStateFactory {
        fun createFromCompanyReaction(reaction: CompanyContact.Reaction, resolver: ReactionResolver) : ReactionState {
            val totalCount = reaction.reactionCounts.sumOf { it.count }
            return createFromReactionCounts(reaction.ownReactionType, totalCount, resolver)
        }

        fun createFromLorbeRa(reaction: Contact.Reaction, resolver: ReactionResolver): ReactionState {
            val totalCount = reaction.reactionCounts.sumOf { it.count }
            return createFromReactionCounts(reaction.ownReactionType, totalCount, resolver)
        }

        fun createFromPersonReaction(reaction: PersonContact.Reaction, resolver: ReactionResolver): ReactionState {
            val totalCount = reaction.reactionCounts.sumOf { it.count }
            // A missing own reaction on a person contact counts as NONE.
            return createFromReactionCounts(reaction.ownReactionType ?: Type.NONE, totalCount, resolver)
        }

        /**
         * A zero total always yields NoReactionState, whatever the own type is.
         */
        fun createFromReactionCounts(ownReactionType: Type, totalCount: Int, resolver: ReactionResolver): ReactionState {
            if (totalCount == 0) {
                return NoReactionState
            }
            // The own reaction is left out of the others count: NONE with 4 gives the only-others
            // plural for 4, LIKE with 1 gives the only-me string, and LIKE with 3 gives the
            // me-and-others plural for 2.
            val reactionCountText = when (ownReactionType) {
                Type.NONE -> resolver.resources.getQuantityString(R.plurals.contact_reaction_only_others, totalCount, totalCount)
                Type.LIKE -> if (totalCount == 1)
                    resolver.resources.getString(R.string.contact_reaction_only_me)
                else
                    resolver.resources.getQuantityString(R.plurals.contact_reaction_me_and_others, totalCount - 1, (totalCount - 1))
            }
            return Exist(reactionCountText, ownReactionType, totalCount)
        }
    }

    /**
     * Resources are read once from the context at construction, so the texts follow that context's
     * configuration.
     */
    class ReactionResolver(context: Context) {
        val resources: Resources = context.getResources()
    }
}
