package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.telvavia.cache.ImageRequest
import app.telvavia.share.TelvaViaForShareImageKey
import com.bumptech.glide.RequestBuilder
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import java.util.Date

/**
 * Every method returns a Glide RequestBuilder that has not started. Nothing is fetched until the
 * caller finishes it, so sizes or transformations can still be added.
 */
interface ImageLoader {
    fun loadImage(virtualCardId: VirtualCardId, captureSide: CaptureSide): RequestBuilder<Bitmap>
    fun loadRequest(request: ImageRequest): RequestBuilder<Bitmap>
    fun loadRequestDrawable(request: ImageRequest): RequestBuilder<Drawable>
    fun loadIcon(userId: UserId, virtualCardId: VirtualCardId): RequestBuilder<Bitmap>
    fun loadCircleIcon(virtualCardId: VirtualCardId): RequestBuilder<Bitmap>
    fun loadCardImage(userId: UserId, virtualCardId: VirtualCardId): RequestBuilder<Bitmap>
    fun loadQrCode(virtualCardId: VirtualCardId): RequestBuilder<Bitmap>
    fun loadShareImage(imageKey: TelvaViaForShareImageKey): RequestBuilder<Bitmap>
    fun loadCardDrawable(userId: UserId, updateDate: Date?): RequestBuilder<Drawable>
    fun loadCompanyLogo(companyId: CompanyId): RequestBuilder<Drawable>
    fun loadUrlDrawable(url: String): RequestBuilder<Drawable>
    fun loadPersonImage(id: PersonId): RequestBuilder<Bitmap>
    fun loadUserIconImage(id: UserId): RequestBuilder<Bitmap>
    fun loadThumbnail(id: UserId, updateDate: Date): RequestBuilder<Drawable>

    /** loadRequest, loadImage and loadUrlDrawable under the name the list rows call. */
    fun load(request: ImageRequest): RequestBuilder<Bitmap> = loadRequest(request)
    fun load(virtualCardId: VirtualCardId, captureSide: CaptureSide): RequestBuilder<Bitmap> =
        loadImage(virtualCardId, captureSide)
    fun load(url: String): RequestBuilder<Drawable> = loadUrlDrawable(url)
}
