package app.telvavia.cache

import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import java.util.Date

/**
 * Requests default to the front side, landscape aspect and the default cache strategy.
 */
class ImageRequest(
    val telvaViaId: String,
    val size: TelvaViaImageSize,
    val side: TelvaViaImageSide = TelvaViaImageSide.FRONT,
    val aspect: TelvaViaImageAspect = TelvaViaImageAspect.LANDSCAPE,
    val cacheUsingStrategy: CacheUsingStrategy = CacheUsingStrategy.DefaultStrategy,
) {
    /**
     * Takes a typed id and stores its string form; the side is always front and the strategy
     * always default.
     */
    constructor(
        telvaViaId: TelvaViaId,
        size: TelvaViaImageSize,
        aspect: TelvaViaImageAspect = TelvaViaImageAspect.LANDSCAPE,
    ) : this(
        telvaViaId = telvaViaId.toString(),
        size = size,
        side = TelvaViaImageSide.FRONT,
        aspect = aspect,
        cacheUsingStrategy = CacheUsingStrategy.DefaultStrategy,
    )

    /** The card id, under the name the Coil card image reads. */
    val id: String get() = telvaViaId

    /**
     * The Coil card image's form of cacheUsingStrategy: the last update time is the version the
     * cached image is kept under; the default strategy keeps nothing, as on the Glide path.
     */
    val cacheMode: CacheMode
        get() = when (val strategy = cacheUsingStrategy) {
            is CacheUsingStrategy.LastUpdatedStrategy -> CacheMode.WithETag(strategy.lastUpdateTime.time.toString())
            is CacheUsingStrategy.DefaultStrategy -> CacheMode.None
        }

    sealed class CacheMode {
        class WithETag(val eTag: String) : CacheMode()
        object None : CacheMode()
    }

    /**
     * Only LastUpdatedStrategy carries a last update time with the request.
     */
    sealed class CacheUsingStrategy {
        object DefaultStrategy : CacheUsingStrategy()
        class LastUpdatedStrategy(val lastUpdateTime: Date) : CacheUsingStrategy()
    }
}
