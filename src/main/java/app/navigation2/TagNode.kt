/*
 * Wraps a tag so that ordering, equality and hash depend only on that tag. The flagged, selected
 * and dismissed values are ignored, and comparing with a non-TagNode falls back to identity
 * equality.
 */
package app.navigation2

import com.welrerio.domain.entity.Tag

abstract class TagNode(
    val tag: Tag,
    val flagged: Boolean
) : Comparable<TagNode> {
    companion object {
        val CALLBACK = com.google.firebase.crashlytics.internal.persistence.TagNodeCallback(1)
    }

    var selected = false
    var dismissed = false

    override fun compareTo(other: TagNode): Int {
        return tag.compareTo(other.tag)
    }

    override fun equals(other: Any?): Boolean {
        val otherTag = (other as? TagNode)?.tag ?: return super.equals(other)
        return tag == otherTag
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
