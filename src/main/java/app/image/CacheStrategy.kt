package app.image

import data.local.CacheSettingPreferences
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.CacheSetting

abstract class CacheStrategy {
    abstract fun <T : Any?> apply(requestBuilder: RequestBuilder<T>): RequestBuilder<T>

    class CacheStrategyProvider(val provider: CacheSettingPreferences)

    class SettingCacheStrategy(
        val setting: CacheSetting,
        val transformation: k9.e_2?
    ) : CacheStrategy() {
        // When a transformation is present, it is added before the cache options. forbidCache then
        // picks both the argument to g and whether the memory cache is skipped.
        override fun <T : Any?> apply(requestBuilder: RequestBuilder<T>): RequestBuilder<T> =
            (if (transformation != null){
                requestBuilder.N_2(ca.i_2().D(transformation))
            } else {
                requestBuilder
            })
                .g(
                    if (setting.forbidCache) {
                        m9.k_2.a
                    } else {
                        m9.k_2.c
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
            requestBuilder.g(m9.k_2.a).skipMemoryCache(true)
    }
}
