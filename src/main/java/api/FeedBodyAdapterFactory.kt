package api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welrerio.domain.entity.FeedBody
import java.lang.reflect.Type

/**
 * Hands [LikeButton.FeedBodyAdapter] to Moshi for [FeedBody] (the feed's items arrive as
 * {"type": ..., "body": ...}); null lets Moshi try the next factory.
 */
class FeedBodyAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (Types.getRawType(type) == FeedBody::class.java) LikeButton.FeedBodyAdapter(moshi) else null
}
