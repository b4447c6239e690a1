/*
 * Declares the image requests the app can build, each returning a Glide builder for a bitmap or
 * drawable that does nothing until a caller targets it. Default methods add short aliases and a
 * helper that starts a bitmap load into an ImageView after a delay and reports the outcome through
 * two callbacks.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.telvavia.cache.ImageRequest
import app.telvavia.share.TelvaViaForShareImageKey
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import java.util.Date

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
    /**
     * The overloads differ only in their parameters; the String form returns a Drawable builder,
     * unlike the other two.
     */
    fun load(virtualCardId: VirtualCardId, captureSide: CaptureSide): RequestBuilder<Bitmap> =
        loadImage(virtualCardId, captureSide)
    fun load(url: String): RequestBuilder<Drawable> = loadUrlDrawable(url)

    /**
     * Loads [model] into [imageView] no sooner than [minimumLoadingDelay] ms from now, handing the
     * bitmap to [onBitmapReady] once it is shown, or calling [onImageLoadFailed].
     */
    fun load(
        model: Any?,
        minimumLoadingDelay: Long,
        imageView: ImageView,
        onBitmapReady: (Bitmap) -> Unit,
        onImageLoadFailed: () -> Unit,
    ) {
        // Nothing is returned, so the caller has no handle to cancel the pending post or the
        // request it creates.
        imageView.postDelayed({
            // Glide.with(imageView) ties the request to the lifecycle of the screen hosting the
            // view, and into(imageView) replaces any earlier request on that view.
            Glide.with(imageView).asBitmap().load(model).listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    onImageLoadFailed()
                    // Returning false lets Glide go on with its own failure handling on the view
                    // after the callback.
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onBitmapReady(resource)
                    // Returning false lets Glide set the bitmap on imageView; Glide calls this
                    // listener just before doing so, not after.
                    return false
                }
            }).into(imageView)
        }, minimumLoadingDelay)
    }
}
