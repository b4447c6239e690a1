package app.image

import app.image.cachekey.CacheKeyProvider
import com.welrerio.domain.entity.CacheSetting
import y8.h_2

abstract class RequestOptionsTransform {
    abstract fun applyTo(options: h_2.a_2): h_2.a_2

    class CacheSettingOptions(
        val setting: CacheSetting,
        val urlProvider: CacheKeyProvider
    ) : RequestOptionsTransform() {
        /**
         * Changes the given options in place and returns that same object.
         */
        override fun applyTo(options: h_2.a_2): h_2.a_2 {
            // A forbidden cache leaves e and f as they were.
            if (setting.forbidCache) {
                options.m = y8.b_2.DISABLED
                options.n = y8.b_2.DISABLED
            } else {
                // cacheKey() is called once per field; a null key leaves both fields null.
                options.e = urlProvider.cacheKey()?.let { w8.b_2.a_2(it) }
                options.f = urlProvider.cacheKey()
                options.m = y8.b_2.ENABLED
                options.n = y8.b_2.ENABLED
            }
            return options
        }
    }

    /**
     * Same result as CacheSettingOptions with forbidCache true, but needs no setting or key
     * provider.
     */
    object DisabledCacheOptions : RequestOptionsTransform() {
        override fun applyTo(options: h_2.a_2): h_2.a_2 = options.apply {
            m = y8.b_2.DISABLED
            n = y8.b_2.DISABLED
        }
    }
}
