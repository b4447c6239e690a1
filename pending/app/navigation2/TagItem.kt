package app.navigation2

import com.welrerio.domain.entity.Tag

/**
 * Adds no members; behaves as TagNode given the same arguments.
 */
class TagItem(tag: Tag, flagged: Boolean) : TagNode(tag, flagged)
