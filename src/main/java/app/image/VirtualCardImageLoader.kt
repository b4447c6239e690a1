/*
 * Implements ImageLoader on top of BitmapLoader, ImageApi and the API URL builders. Card image,
 * icon, QR, person, user-icon and share loads turn ids into an ImageUrl, go through loadWithCache
 * and then switch both caches off; the two ImageRequest loads pick a CacheStrategy from the
 * request; backgrounds, logos, card drawables and plain URLs are handed to ImageApi. The stored
 * cache setting is read at call time, through strategyProvider for BitmapLoader and ImageRequest
 * loads and through cacheSettingPreferences for ImageApi loads.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.api.ApiUrlBuilder
import app.telvavia.cache.ImageRequest
import app.telvavia.image.TelvaViaImageUrlBuilder
import app.telvavia.share.TelvaViaForShareImageKey
import data.local.CacheSettingPreferences
import culture.CultureEncoder
import app.location.LocaleSetting
import app.scopemap.ScopeMapHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import image.ImageApi
import image.PortraitLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.net.URL
import java.util.Date

class VirtualCardImageLoader(
    val loader: BitmapLoader,
    val imageApi: ImageApi,
    val cacheSettingPreferences: CacheSettingPreferences,
    val strategyProvider: CacheStrategy.CacheStrategyProvider,
    val localizer: LocaleSetting,
    val urlBuilder: ApiUrlBuilder,
    val endpointProvider: ScopeMapHolder,
) : ImageLoader {
    override fun loadImage(virtualCardId: VirtualCardId, captureSide: CaptureSide): RequestBuilder<Bitmap> {
        // An empty Uri.Builder with one query parameter renders as just the encoded query, so a
        // side named N gives ?side=N; the endpoint URL therefore must not already carry a query.
        val encodedSide = Uri.Builder()
            .appendQueryParameter("side", captureSide.name)
            .build().toString()

        // The encoded query string is appended to the endpoint URL
        val url = ImageUrl(
            (urlBuilder.buildUrl("myEcards"+"/$virtualCardId"+"/image") + encodedSide)
                .let { URL(it) }
        )
        // The trailing calls replace the options loadWithCache set from the stored setting, so
        // this image skips both the disk and the memory cache whatever forbidCache says. The same
        // pattern recurs in the methods below.
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }

    override fun loadRequest(request: ImageRequest): RequestBuilder<Bitmap> {
        // The local urlBuilder shadows the field, so the field has to be passed as
        // this.urlBuilder.
        val urlBuilder = TelvaViaImageUrlBuilder(request, localizer, this.urlBuilder)
        // LastUpdatedStrategy signs the request with the update time's string, so a new time gives
        // a new cache key and forces a fresh fetch, while an unchanged time can reuse cached
        // copies if the setting allows; DefaultStrategy bypasses both caches.
        val cacheStrategy =  when (val strategy = request.cacheUsingStrategy) {
            is ImageRequest.CacheUsingStrategy.LastUpdatedStrategy -> {
                CacheStrategy.SettingCacheStrategy(
                    setting = strategyProvider.provider.loadCacheSetting(),
                    transformation = ObjectKey(strategy.lastUpdateTime.toString())
                )
            }
            is ImageRequest.CacheUsingStrategy.DefaultStrategy -> {
                CacheStrategy.SkipMemoryCacheStrategy
            }
        }
        // this.loader is the BitmapLoader field; the local loader holds the resulting request
        // builder.
        val loader = this.loader.load(urlBuilder.buildUrl(), cacheStrategy)
        if (TelvaViaImageAspect.PORTRAIT == request.aspect) {
            // The return value is dropped; Glide's option methods change the builder in place, so
            // the portrait transform still reaches the returned builder.
            loader.apply(RequestOptions().transform(PortraitLoader.PortraitTransformation()))
        }
        return loader
    }

    override fun loadRequestDrawable(request: ImageRequest): RequestBuilder<Drawable> {
        val urlBuilder = TelvaViaImageUrlBuilder(request, localizer, this.urlBuilder)
        // Same choice as in loadRequest; the two must be kept in step when strategies change.
        val cacheStrategy = when (val strategy = request.cacheUsingStrategy) {
            is ImageRequest.CacheUsingStrategy.LastUpdatedStrategy -> {
                CacheStrategy.SettingCacheStrategy(
                    setting = strategyProvider.provider.loadCacheSetting(),
                    transformation = ObjectKey(strategy.lastUpdateTime.toString())
                )
            }
            is ImageRequest.CacheUsingStrategy.DefaultStrategy -> {
                CacheStrategy.SkipMemoryCacheStrategy
            }
        }
        val imageUrl = urlBuilder.buildUrl()
        // Built directly instead of through BitmapLoader, which only produces bitmap builders, but
        // with the same empty-header GlideUrl.
        return Glide
            .with(loader.context)
            .asDrawable()
            .load(GlideUrl(imageUrl.toString(), LazyHeaders.Builder().build()))
            .also { cacheStrategy.apply(it) }
            .also {
                if (TelvaViaImageAspect.PORTRAIT == request.aspect) {
                    it.apply(RequestOptions().transform(PortraitLoader.PortraitTransformation()))
                }
            }
    }

    /**
     * The cache setting is read on each call.
     */
    override fun loadUrlDrawable(url: String): RequestBuilder<Drawable> = imageApi.loadImage(
        path = url,
        cacheSetting = cacheSettingPreferences.loadCacheSetting()
    )

    override fun loadPersonImage(id: PersonId): RequestBuilder<Bitmap> {
        val url = ImageUrl(
            URL(
                urlBuilder.resolve("persons/{id}/image", "$id")
            )
        )
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }

    override fun loadUserIconImage(id: UserId): RequestBuilder<Bitmap> {
        val url = ImageUrl(
            URL(
                urlBuilder.resolve("users/{id}/iconImage", "$id")
            )
        )
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }

    override fun loadThumbnail(id: UserId, updateDate: Date): RequestBuilder<Drawable> {
        // The full request and its thumbnail each read the setting separately; both use the same
        // date and user id.
        val setting = cacheSettingPreferences.loadCacheSetting()
        val request = imageApi.getUserBackground(
            date = updateDate,
            userId = "$id",
            cacheSetting = setting
        )
        // Reduced-size copy of the same background, shown until the full image is loaded
        val thumbnail = imageApi.getUserBackground(
            date = updateDate,
            userId = "$id",
            cacheSetting = cacheSettingPreferences.loadCacheSetting()
        ).sizeMultiplier(0.1f)
        // error(...) is applied to the full request only, not to the thumbnail.
        request.error(R.drawable.calendar_bg_event_none)
        // sizeMultiplier(0.1f) loads the thumbnail at a tenth of the target size, e.g. 100x50 for
        // a 1000x500 view; thumbnail() attaches it and returns the full request.
        return request.thumbnail(thumbnail)
    }

    override fun loadCompanyLogo(companyId: CompanyId): RequestBuilder<Drawable> {
        val setting = cacheSettingPreferences.loadCacheSetting()
        return imageApi.getCompanyLogo(
            companyId = "$companyId",
            cacheSetting = setting
        )
    }

    override fun loadCardDrawable(userId: UserId, updateDate: Date?): RequestBuilder<Drawable> {
        val setting = cacheSettingPreferences.loadCacheSetting()
        // updateDate may be null and is passed to ImageApi unchanged.
        return imageApi.getUserIcon(
            date = updateDate,
            userId = "$userId",
            cacheSetting = setting
        )
    }

    override fun loadIcon(userId: UserId, virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        // The cast throws ClassCastException if endpointProvider.target is any other type. The
        // inner replacement is given id with the user id and the outer one ecardId with the card
        // id.
        val path = (endpointProvider.target as ApiUrlBuilder).buildUrl(
            ApiUrlBuilder.replacePathParameter(
                ApiUrlBuilder.replacePathParameter("users/{id}/ecards/{ecardId}/icon", "id", "$userId"),
                "ecardId",
                "$virtualCardId"
            )
        )

        val url = ImageUrl(URL(path))

        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }

    override fun loadCircleIcon(virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        // Built from the urlBuilder field, unlike loadIcon, which goes through endpointProvider.
        val url = ImageUrl(
            URL(
                urlBuilder.buildUrl("myEcards"+"/$virtualCardId"+"/icon")
            )
        )
        // error() shows the empty-icon drawable when the load fails, and circleCrop() cuts the
        // bitmap to a circle.
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.drawable.virtual_card_ic_icon_setting_empty)
            .circleCrop()
    }

    override fun loadCardImage(userId: UserId, virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        // Same path assembly and cast as loadIcon, with image in place of icon.
        val path = (endpointProvider.target as ApiUrlBuilder).buildUrl(
            ApiUrlBuilder.replacePathParameter(
                ApiUrlBuilder.replacePathParameter("users/{id}/ecards/{ecardId}/image", "id", "$userId"),
                "ecardId",
                "$virtualCardId"
            )
        )
        val url = ImageUrl(URL(path))
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }

    override fun loadQrCode(virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        val url = ImageUrl(
            URL(
                urlBuilder.buildUrl("myEcards"+"/$virtualCardId"+"/qrCode")
            )
        )
        // dontTransform() clears every transformation on the builder, so no crop or scale-type
        // transform alters the QR code.
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .dontTransform()
    }

    override fun loadShareImage(imageKey: TelvaViaForShareImageKey): RequestBuilder<Bitmap> {
        val encodedLanguage = Uri.Builder()
            .appendQueryParameter(
                "culture",
                CultureEncoder.toCultureString(LocalizableLanguage.fromSetting(localizer))
            )
            .build().toString()

        // Person 5 and telvavia 9 give persons/5/bizcards/9/share/image?culture=…. The language
        // follows the current locale setting, so each language yields a different URL.
        val url = ImageUrl(
            (urlBuilder.buildUrl(
                ApiUrlBuilder.replacePathParameter(
                    ApiUrlBuilder.replacePathParameter(
                        "persons/{personId}/bizcards/{telvaviaId}/share/image",
                        "telvaviaId",
                        "${imageKey.telvaViaId}"
                    ),
                    "personId",
                    "${imageKey.personId}"
                )
            ) + encodedLanguage)
                .let { URL(it) }
        )
        // Although the URL differs per language, both caches are skipped here, so every call
        // fetches again.
        return loader.loadWithCache(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
    }
}
