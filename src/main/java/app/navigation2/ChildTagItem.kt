package app.navigation2

import com.welrerio.domain.entity.Tag

/**
 * A TagNode under a parent tag ([handler]); tag and showAtSafe pass through to TagNode unchanged.
 */
class ChildTagItem(
    tag: Tag,
    showAtSafe: Boolean,
    val handler: TagItem
) : TagNode(tag, showAtSafe)
