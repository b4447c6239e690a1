/*
 * Lets Moshi read and write Android Bitmaps as Base64 text. The factory returns BitmapAdapter only
 * when the requested raw type passes the Bitmap check. Otherwise it returns null, so Moshi tries
 * its other factories.
 */
package api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type

internal class BitmapAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when {
        Types.getRawType(type).isAssignableFrom(Bitmap::class.java) -> BitmapAdapter()
        else -> null
    }

    class BitmapAdapter : JsonAdapter<Bitmap?>() {
        override fun fromJson(reader: JsonReader): Bitmap? {
            val bitmapString = reader.nextString()
            // An empty string yields a null Bitmap without decoding, and bytes BitmapFactory
            // cannot decode also come back as null.
            return if (bitmapString.isNullOrEmpty()) {
                null
            } else {
                val bitmapBinary = Base64.decode(bitmapString, Base64.NO_WRAP)
                BitmapFactory.decodeByteArray(bitmapBinary, 0, bitmapBinary.size)
            }
        }

        override fun toJson(writer: JsonWriter, value: Bitmap?) {
            val bitmapBinary = ByteArrayOutputStream().let {
                // Encodes as JPEG at quality 90, so written images are lossy and any alpha channel
                // is lost.
                value!!.compress(Bitmap.CompressFormat.JPEG, 90, it)
                it.toByteArray()
            }
            writer.value(Base64.encodeToString(bitmapBinary, Base64.NO_WRAP))
        }
    }
}
