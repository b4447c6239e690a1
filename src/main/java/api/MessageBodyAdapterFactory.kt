package api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welrerio.domain.entity.MessageBody
import java.lang.reflect.Type

/**
 * Hands [MessageBodyJsonAdapter] to Moshi for [MessageBody] and its subclasses (a thread's messages
 * arrive as {"type": ..., "body": ...}); null lets Moshi try the next factory.
 */
class MessageBodyAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (Types.getRawType(type) == MessageBody::class.java) MessageBodyJsonAdapter(moshi) else null
}
