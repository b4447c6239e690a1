package app.content2

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.serialization.ContentConverter
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream

class ContentTypeRegistry {
    /**
     * The types the client never converts: Ktor's common defaults, then the JVM's. toSet keeps
     * only one copy of a type that appears in both lists.
     */
    val types = (
        setOf(ByteArray::class, String::class, HttpStatusCode::class, ByteReadChannel::class, OutgoingContent::class) +
            setOf(InputStream::class)
        ).toSet()
    val items = mutableListOf<ContentTypeEntry>()

    class ContentTypeEntry(
        val converter: ContentConverter,
        val contentTypeToSend: ContentType,
        val metadata: ContentTypeMatcher
    )
}
