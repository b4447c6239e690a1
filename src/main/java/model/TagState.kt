package model

import option.AbsentValue
import option.Option

/**
 * The tag row of a card (tag summary): no tags, or up to three tags with either the overflow
 * text ("and N more") or, while tags can be changed, a show-more button.
 */
sealed class TagState {
    data class NoTags(val isTagEnabled: Boolean) : TagState() {
        /** Whether tags can be added, under the name the tag section reads. */
        val enabled: Boolean get() = isTagEnabled
    }

    data class TaggedState(
        val isTagEnabled: Boolean,
        val items: List<Tag2>,
        val moreTagText: Option<String> = AbsentValue,
        val selectedMoreTagText: Boolean,
    ) : TagState() {
        // The same values under the names the tag section reads.
        val editable: Boolean get() = isTagEnabled
        val tags: List<Tag2> get() = items
        val more: Option<String> get() = moreTagText
        val showMore: Boolean get() = selectedMoreTagText
    }

    /** One shown tag. */
    data class Tag2(val name: String) {
        val text: String get() = name
    }
}
