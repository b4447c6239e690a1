package app.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import q9.i_2
import q9.l_2

class BitmapLoader(
    val context: Context,
    val strategyProvider: CacheStrategy.CacheStrategyProvider
) {
    /**
     * Reads the cache setting on each call and adds no transformation.
     */
    fun loadWithCache(url: ImageUrl): RequestBuilder<Bitmap> =
        load(url, CacheStrategy.SettingCacheStrategy(strategyProvider.provider.loadCacheSetting(), null))

    /**
     * The strategy's return value is discarded; this returns the same builder the strategy was
     * given.
     */
    fun load(url: ImageUrl, cacheStrategy: CacheStrategy): RequestBuilder<Bitmap> =
        Glide.with(context)
            .asBitmap()
            .W(
                i_2(
                    url.toString(),
                    l_2.a_2().run {
                        a()
                        a = true
                        l_2(b)
                    }
                )
            )
            .also { cacheStrategy.apply(it) }
}
