package app.model.company

import android.content.Context
import android.content.res.Resources
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ContactListItemOwner
import java.util.Date

/**
 * コンタクトリストアイテムの ViewProperty
 */
data class ContactListItemViewProperty(
    val contactId: String,
    val type: ContactType,
    val startDate: Date,
    val startTime: Date?,
    val _caption: String?,
    val obvaTecName: OptionalText,
    val obvaTecCompanyName: OptionalText,
    val obvaTecCount: OptionalText,
    val owner: ContactListItemOwner,
    val isCompanyNameVisible: Boolean,
    val isOwnerAreaVisible: Boolean,
    val ownerDepartmentNameText: String,
    val lorbeRaViewProperty: ReactionState,
    val hasAttachment: Boolean,
    val isDividerVisible: Boolean,
    val isMessageThreadCountVisible: Boolean,
    val messageThreadCountText: String,
    val messageThreadCount: Int,
) {
    /**
     * hasText is false for null, empty or whitespace-only text, e.g. " " has no text.
     */
    class OptionalText(val text: String?) {
        val hasText: Boolean = text.isNullOrBlank().not()
    }

    /**
     * Only the Resources are kept; the Context is not stored.
     */
    class ContextResources(context: Context) {
        val resources: Resources = context.resources
    }

    /**
     * A null, empty or blank caption shows "-", e.g. "  " becomes "-".
     */
    val displayCaption: String =
        if (_caption.isNullOrBlank()) "-" else _caption

    /**
     * This when has no else, so every ReactionState subtype needs a branch here and in
     * reactionText.
     */
    val hasReaction: Boolean = when (lorbeRaViewProperty) {
        ReactionState.NoReactionState -> false
        is ReactionState.ExistingReactionState -> true
    }

    val reactionText: String = when (lorbeRaViewProperty) {
        ReactionState.NoReactionState -> ""
        is ReactionState.ExistingReactionState -> "${lorbeRaViewProperty.reactionCountText}"
    }
}
