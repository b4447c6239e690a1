package image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView
import ca.i_2
import data.R
import data.local.CacheSettingPreferences
import java.security.MessageDigest
import java.util.Date
import meta.Marker
import t9.e_2

/**
 * @Description 用户头像加载相关description
 */
@Marker
class PortraitLoader(
    private val imageApi: ImageApi,
    private val cacheSettingSource: CacheSettingPreferences
) {

    /**
     * Both the main request and the one passed to Z come from getUserBackground with the same date
     * and user id; each reads the cache setting again.
     */
    fun loadPortrait(imageView: ImageView?, userId: String, date: Date?) {
        val options = i_2()
            .i(R.drawable.default_portrait)

        imageApi.getUserBackground(date, userId, cacheSettingSource.loadCacheSetting())
            .apply(options)
            .Z(
                imageApi
                    .getUserBackground(date, userId, cacheSettingSource.loadCacheSetting()).E()
            ).into(imageView)
    }

    fun loadPortraitRaw(imageView: ImageView, userId: String, date: Date?) {
        // The same default drawable is passed to both i and x.
        val options = i_2()
            .i(R.drawable.teikei_profile_default)
            .x(R.drawable.teikei_profile_default)
            .c()

        imageApi.getUserIcon(date, userId, cacheSettingSource.loadCacheSetting())
            .apply(options)
            .into(imageView)
    }

    /**
     * Rotates landscape bitmaps by 90 degrees so they are shown in portrait orientation.
     */
    class PortraitTransformation : e_2() {

        companion object {
            private val ID_BYTES = "com.welrerio.data.local.PortraitTransformation".toByteArray(Charsets.UTF_8)
        }

        /**
         * Only landscape bitmaps (width > height) are rotated; a square or portrait input is
         * returned as the same object. For example, 400x300 becomes 300x400. outWidth and
         * outHeight are not used.
         */
        override fun c(
            pool: n9.c_2,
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
         * All instances are equal, so hashCode must be a constant and b must write the same bytes
         * for every instance.
         */
        override fun equals(other: Any?): Boolean {
            return other is PortraitTransformation
        }

        override fun hashCode(): Int {
            return -1159879510
        }

        override fun b(messageDigest: MessageDigest) {
            // Changing ID_BYTES changes the digest for every instance.
            messageDigest.update(ID_BYTES)
        }
    }
}
