/*
 * Builds Glide requests for remote images. The user and company methods resolve a path template
 * and id into a URL through ApiUrlBuilder, then pass it to buildRequest. buildRequest calls
 * loadImage and adds a signature so Glide keys cached versions apart. loadImage alone picks the
 * disk cache strategy from the CacheSetting.
 */
package image

import android.content.Context
import android.graphics.drawable.Drawable
import app.api.ApiUrlBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.CacheSetting
import java.util.Date
import meta.Marker

@Marker
class ImageRequester(
    private val context: Context,
    private val pathBuilder: ApiUrlBuilder
) : ImageApi {

    @Marker
    override fun loadImage(
        path: String, cacheSetting: CacheSetting
    ): RequestBuilder<Drawable> {
        val requestManager = Glide.with(context)

        return requestManager
            .load(GlideUrl(path, LazyHeaders.Builder().build()))
            .diskCacheStrategy(if (cacheSetting.forbidCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
    }

    override fun getUserIcon(
        date: Date?, userId: String, cacheSetting: CacheSetting
    ): RequestBuilder<Drawable> {
        val imageUrl = pathBuilder.resolve(
            "users/{id}/iconImage",
            userId
        )
        // The date's string form becomes the cache signature, so a different date fetches anew
        // instead of reusing a cached image.
        return buildRequest(imageUrl, date?.toString(), cacheSetting)
    }

    override fun getUserBackground(
        date: Date?,
        userId: String,
        cacheSetting: CacheSetting
    ): RequestBuilder<Drawable> {
        val imageUrl = pathBuilder.resolve(
            "users/{id}/bgImage",
            userId
        )
        return buildRequest(imageUrl, date?.toString(), cacheSetting)
    }

    override fun getCompanyLogo(companyId: String, cacheSetting: CacheSetting): RequestBuilder<Drawable> {
        val imageUrl = pathBuilder.resolve(
            "companies/{id}/logoImage",
            companyId
        )
        // With no date, buildRequest signs with the current time as text, so logo requests made in
        // different seconds get different cache keys.
        return buildRequest(imageUrl, null, cacheSetting)
    }

    private fun buildRequest(
        url: String,
        date: String?,
        cacheSetting: CacheSetting
    ): RequestBuilder<Drawable> = loadImage(url, cacheSetting)
        .apply(RequestOptions().signature(ObjectKey(date ?: Date().toString())))
}
