package app.image

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.Key
import data.local.CacheSettingPreferences
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.CacheSetting

abstract class CacheStrategy {
    abstract fun <T : Any?> apply(requestBuilder: RequestBuilder<T>): RequestBuilder<T>

    class CacheStrategyProvider(val provider: CacheSettingPreferences) {
        /** The stored cache setting the Coil fetch strategies read. */
        fun repository(): CacheSettingPreferences = provider
    }

    class SettingCacheStrategy(
        val setting: CacheSetting,
        val transformation: Key?
    ) : CacheStrategy() {
        // When a transformation is present, it is added before the cache options. forbidCache then
        // picks both the disk cache strategy and whether the memory cache is skipped.
        override fun <T : Any?> apply(requestBuilder: RequestBuilder<T>): RequestBuilder<T> =
            (if (transformation != null){
                requestBuilder.apply(RequestOptions().signature(transformation))
            } else {
                requestBuilder
            })
                .diskCacheStrategy(
                    if (setting.forbidCache) {
                        DiskCacheStrategy.NONE
                    } else {
                        DiskCacheStrategy.AUTOMATIC
                    }
                )
                .skipMemoryCache(setting.forbidCache)
    }

    /**
     * Gives the same options as SettingCacheStrategy with forbidCache true and no transformation,
     * whatever the stored setting says.
     */
    object SkipMemoryCacheStrategy : CacheStrategy() {
        override fun <T : Any?> apply(requestBuilder: RequestBuilder<T>): RequestBuilder<T> =
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    }
}
