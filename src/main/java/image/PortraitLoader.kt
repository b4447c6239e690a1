package image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.welrerio.R
import data.local.CacheSettingPreferences
import java.security.MessageDigest
import java.util.Date
import meta.Marker

/**
 * @Description 用户头像加载相关description
 */
@Marker
class PortraitLoader(
    private val imageApi: ImageApi,
    private val cacheSettingSource: CacheSettingPreferences
) {

    /**
     * Both the main request and the one passed to thumbnail come from getUserIcon with the same date
     * and user id; each reads the cache setting again.
     */
    fun load(imageView: ImageView?, userId: String, date: Date?) {
        val options = RequestOptions()
            .error(R.drawable.default_portrait)

        imageApi.getUserIcon(date, userId, cacheSettingSource.loadCacheSetting())
            .apply(options)
            .thumbnail(
                imageApi
                    .getUserIcon(date, userId, cacheSettingSource.loadCacheSetting())
            ).into(imageView!!)
    }

    fun loadPortraitRaw(imageView: ImageView, userId: String, date: Date?) {
        // The same default drawable is the error and the placeholder image.
        val options = RequestOptions()
            .error(R.drawable.teikei_profile_default)
            .placeholder(R.drawable.teikei_profile_default)
            .circleCrop()

        imageApi.getUserIcon(date, userId, cacheSettingSource.loadCacheSetting())
            .apply(options)
            .into(imageView)
    }

    /**
     * Rotates landscape bitmaps by 90 degrees so they are shown in portrait orientation.
     */
    class PortraitTransformation : BitmapTransformation() {

        companion object {
            private val ID_BYTES = "com.welrerio.data.local.PortraitTransformation".toByteArray(Charsets.UTF_8)
        }

        /**
         * Only landscape bitmaps (width > height) are rotated; a square or portrait input is
         * returned as the same object. For example, 400x300 becomes 300x400. outWidth and
         * outHeight are not used.
         */
        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            if (toTransform.width <= toTransform.height) {
                return toTransform
            }
            val matrix = Matrix()
            matrix.postRotate(90f)
            return Bitmap.createBitmap(
                toTransform,
                0,
                0,
                toTransform.width,
                toTransform.height,
                matrix,
                true
            )
        }

        /**
         * All instances are equal, so hashCode must be a constant and updateDiskCacheKey must write the same bytes
         * for every instance.
         */
        override fun equals(other: Any?): Boolean {
            return other is PortraitTransformation
        }

        override fun hashCode(): Int {
            return -1159879510
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Changing ID_BYTES changes the digest for every instance.
            messageDigest.update(ID_BYTES)
        }
    }
}
