/*
 * Builds Glide bitmap requests for an ImageUrl: load wraps the URL text in a GlideUrl with no
 * extra headers and lets a CacheStrategy set the cache options.
 */
package app.image

import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.GlideUrl
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class BitmapLoader(
    val context: Context,
    val strategyProvider: CacheStrategy.CacheStrategyProvider
) {
    /**
     * Reads the cache setting anew on each call and adds no signature key.
     */
    fun loadWithCache(url: ImageUrl): RequestBuilder<Bitmap> =
        load(url, CacheStrategy.SettingCacheStrategy(strategyProvider.provider.loadCacheSetting(), null))

    fun load(url: ImageUrl, cacheStrategy: CacheStrategy): RequestBuilder<Bitmap> =
        Glide.with(context)
            .asBitmap()
            .load(GlideUrl(url.toString(), LazyHeaders.Builder().build()))
            .also { cacheStrategy.apply(it) }
}
