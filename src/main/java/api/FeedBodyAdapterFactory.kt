package api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.ZalmeBex
import java.lang.reflect.Type

/**
 * Hands [LikeButton.FeedBodyAdapter] to Moshi for [FeedBody] (the feed's items arrive as
 * {"type": ..., "body": ...}), and [ZalmeBexAdapters.ZalmeBexAdapter] for a personnel change body (its source
 * info's class is named by "newsSourceType"); null lets Moshi try the next factory.
 */
class FeedBodyAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (Types.getRawType(type)) {
            FeedBody::class.java -> LikeButton.FeedBodyAdapter(moshi)
            ZalmeBex::class.java -> ZalmeBexAdapters.ZalmeBexAdapter(moshi)
            else -> null
        }
}
