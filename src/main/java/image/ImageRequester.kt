package image

import android.content.Context
import android.graphics.drawable.Drawable
import api.CardUpdate
import ca.i_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.CacheSetting
import java.util.Date
import meta.Marker

@Marker
class ImageRequester(
    private val context: Context,
    private val pathBuilder: CardUpdate
) : ImageApi {

    @Marker
    override fun loadImage(
        path: String, cacheSetting: CacheSetting
    ): RequestBuilder<Drawable?> {
        val requestManager = Glide.with(context)
        val headersBuilder = q9.l_2.a_2()
        headersBuilder.a()
        // The model on the next statement reads headersBuilder.b, so a() and the flag must be set
        // before that read.
        headersBuilder.a = true

        val request = requestManager
            .r(q9.i_2(path, q9.l_2(headersBuilder.b)))
            .g(if (cacheSetting.forbidCache) m9.k_2.a else m9.k_2.c)

        return request
    }

    override fun getUserIcon(
        date: Date?, userId: String, cacheSetting: CacheSetting
    ): RequestBuilder<Drawable?> {
        val imageUrl = pathBuilder.buildPath(
            "users/{id}/iconImage",
            userId
        )
        // A null date stays null, so buildRequest falls back to the current time.
        return buildRequest(imageUrl, date?.toString(), cacheSetting)
    }

    override fun getUserBackground(
        date: Date?,
        userId: String,
        cacheSetting: CacheSetting
    ): RequestBuilder<Drawable?> {
        val imageUrl = pathBuilder.buildPath(
            "users/{id}/bgImage",
            userId
        )
        return buildRequest(imageUrl, date?.toString(), cacheSetting)
    }

    override fun getCompanyLogo(companyId: String, cacheSetting: CacheSetting): RequestBuilder<Drawable?> {
        val imageUrl = pathBuilder.buildPath(
            "companies/{id}/logoImage",
            companyId
        )
        // Logos never carry a date, so they always take the current-time fallback in buildRequest.
        return buildRequest(imageUrl, null, cacheSetting)
    }

    /**
     * When date is null, the current time's toString is used, which changes every second, so
     * repeated undated calls produce differing values.
     */
    private fun buildRequest(
        url: String,
        date: String?,
        cacheSetting: CacheSetting
    ): RequestBuilder<Drawable?> = loadImage(url, cacheSetting)
        .apply(i_2().D(fa.d_2(date ?: Date().toString())))
}
