/*
 * Builds the URL for a card image. The card id fills the path template through the endpoint
 * resolver. A query is built with size, side and culture, plus orientation when the aspect is not
 * DEFAULT. The path and query are then joined and wrapped in java.net.URL.
 */
package app.telvavia.image

import android.net.Uri
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.LocalizableLanguage
import culture.CultureEncoder
import endpoint.ApiUrlResolver
import imagerequest.ImageRequest
import imageurl.BizCardImageUrl
import java.net.URL
import localization.LocaleSetting
import web.UrlJoiner

class TelvaViaImageUrlBuilder(
    val request: ImageRequest,
    val locale: LocaleSetting,
    val endpoints: ApiUrlResolver,
) {

    fun buildUrl(): BizCardImageUrl {
        val path = endpoints.resolve("bizCards/{id}/image", request.telvaViaId)

        val queryParams = with(Uri.Builder()) {
            // Enum names are sent as the parameter values.
            appendQueryParameter("size", request.size.name)
            appendQueryParameter("side", request.side.name)
            appendQueryParameter(
                "culture",
                CultureEncoder.toCultureString(LocalizableLanguage.fromSetting(locale))
            )
            // The default orientation is left out of the query
            if (request.aspect != TelvaViaImageAspect.DEFAULT) {
                // For example, a request with the DEFAULT aspect yields a query that has no
                // orientation key at all.
                appendQueryParameter("orientation", request.aspect.name)
            }

            build()
        }.toString()

        val urlString = UrlJoiner.join(path, queryParams)

        // java.net.URL throws MalformedURLException if the joined string is not a valid URL.
        return BizCardImageUrl(url = URL(urlString))
    }
}
