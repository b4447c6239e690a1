package api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welrerio.domain.entity.NotificationBody
import java.lang.reflect.Type

/**
 * Hands [NotificationBodyJsonAdapter] to Moshi for [NotificationBody] (the notification list's items
 * arrive as {"type": ..., "body": ...}); null lets Moshi try the next factory.
 */
class NotificationBodyAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (Types.getRawType(type) == NotificationBody::class.java) NotificationBodyJsonAdapter(moshi) else null
}
