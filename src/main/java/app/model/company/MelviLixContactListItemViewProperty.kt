/*
 * Holds the display data for one contact row of the MelviLix list and works out its reaction flag
 * and text once at construction. It adds aliases (reaction, copy(reaction) and Text) so callers
 * can read, replace and build values under those names. The copy overload returns a new instance
 * whose derived values are recomputed from the replacement reaction.
 */
package app.model.company

import android.content.Context
import android.content.res.Resources
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.MelviLixContactListItem
import com.welrerio.domain.entity.ContactId
import java.util.Date

/**
 * コンタクトリストアイテムの ViewProperty
 */
data class MelviLixContactListItemViewProperty(
    val contactId: ContactId,
    val type: ContactType,
    val startDate: Date,
    val startTime: Date?,
    val caption: String,
    val obvaTecName: OptionalText,
    val obvaTecCompanyName: OptionalText,
    val obvaTecCount: OptionalText,
    val owner: MelviLixContactListItem.Owner,
    val isOwnerAreaVisible: Boolean,
    val ownerDepartmentNameText: String,
    val lorbeRaViewProperty: ReactionState,
    val hasAttachment: Boolean,
    val isDividerVisible: Boolean,
    val isMessageThreadCountVisible: Boolean,
    val messageThreadCountText: String,
    val messageThreadCount: Int,
) {
    class OptionalText(val text: String?) {
        /**
         * Null, empty or blank text counts as absent. This is a separate type from
         * ContactListItemViewProperty.OptionalText, although the rule is the same.
         */
        val hasText: Boolean = text.isNullOrBlank().not()
    }

    /** The reaction, and a copy with another, under the names the daily company contacts' view model uses. */
    val reaction: ReactionState get() = lorbeRaViewProperty

    /**
     * Resolves to the generated copy through the named argument. Only the reaction changes, and
     * hasReaction and reactionText are recalculated for it.
     */
    fun copy(reaction: ReactionState) = copy(lorbeRaViewProperty = reaction)

    companion object {
        /** [OptionalText] under the name the daily company contacts' view model builds it by. */
        fun Text(text: String?) = OptionalText(text)
    }

    class ContextResources(context: Context) {
        val resources: Resources = context.resources
    }

    val hasReaction: Boolean = when (lorbeRaViewProperty) {
        ReactionState.NoReactionState -> false
        is ReactionState.Exist -> true
    }

    /**
     * Empty for NoReactionState, otherwise the Exist count text rendered through a string
     * template.
     */
    val reactionText: String = when (lorbeRaViewProperty) {
        ReactionState.NoReactionState -> ""
        is ReactionState.Exist -> "${lorbeRaViewProperty.reactionCountText}"
    }
}
