package app.content2

import contentsource.ContentSource
import contenttype.ContentType
import contenttype.ContentTypeMatcher

class ContentTypeRegistry {
    /**
     * toSet keeps only one copy of a type that appears in both lists.
     */
    val types = (Tracker.DEFAULT + CandidateMapper.TYPES).toSet()
    val items = mutableListOf<ContentTypeEntry>()

    class ContentTypeEntry(
        val source: ContentSource,
        val contentTypeToSend: ContentType,
        val metadata: ContentTypeMatcher
    )
}
