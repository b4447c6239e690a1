package app.navigation2

import com.welrerio.domain.entity.Tag

/**
 * A TagNode that also carries a handler; tag and showAtSafe pass through to TagNode unchanged.
 */
class ChildTagItem(
    tag: Tag,
    showAtSafe: Boolean,
    val handler: DetailSubcomponent
) : TagNode(tag, showAtSafe)
