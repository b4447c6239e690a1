/*
 * Declares the image requests the app makes: a raw path load plus user icon, user background and
 * company logo lookups, each returning a Glide request shaped by a CacheSetting.
 */
package image

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.CacheSetting
import java.util.Date
import meta.Marker

@Marker
interface ImageApi {
    fun loadImage(path: String, cacheSetting: CacheSetting): RequestBuilder<Drawable>

    fun getUserIcon(date: Date?, userId: String, cacheSetting: CacheSetting): RequestBuilder<Drawable>

    fun getUserBackground(date: Date?, userId: String, cacheSetting: CacheSetting): RequestBuilder<Drawable>

    fun getCompanyLogo(companyId: String, cacheSetting: CacheSetting): RequestBuilder<Drawable>
}
