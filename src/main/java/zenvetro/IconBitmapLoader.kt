/*
 * Loads the image whose URI is in the crop activity's arguments as a bitmap small enough to crop,
 * and turns it upright. Invoke opens the URI three times: to judge its size, to decode through a
 * file descriptor, and to read the EXIF orientation. Decoding measures the bounds without loading
 * pixels, picks a power-of-two sample size from the capped screen size and a memory limit, and
 * then decodes once. Missing arguments, an unopenable URI or a failed decode all end in
 * IOException.
 */
package zenvetro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import args.IconSettingCropActivityArgs
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import androidx.exifinterface.media.ExifInterface as ExifReader
import java.io.IOException
import kotlin.math.min

/**
 * Equals 2 MiB; a stream that reports more than this many available bytes starts the sample size
 * at 2 instead of 1.
 */
private const val MAX_FILE_BYTES_USING_UPLOAD_SCALING = 2_097_152L
/**
 * Caps each screen dimension before it is used as the decode target.
 */
private const val MAX_IMAGE_PIXELS = 1500
/**
 * Equals 100 MiB, the ceiling on the decoded bitmap at 4 bytes per pixel.
 */
private const val MAX_IMAGE_BYTES = 104_857_600

internal class IconBitmapLoader(private val activity: IconSettingCropActivity) {
    operator fun invoke(): Bitmap {
        val uri = IconSettingCropActivityArgs.fromBundle(activity.intent.extras ?: throw IOException()).imageUri
        val shouldScale =
            activity.contentResolver
                .openInputStream(uri)
                ?.use { inputStream ->
                    inputStream.available() > MAX_FILE_BYTES_USING_UPLOAD_SCALING
                }
                ?: throw IOException()
        val bitmap =
            activity.contentResolver
                .openFileDescriptor(uri, "r")
                ?.use { parcelFileDescriptor ->
                    return@use decodeBitmap(activity, parcelFileDescriptor, shouldScale)
                }
                ?: throw IOException()
        return adjustToUpright(activity, bitmap, uri)
    }

    private fun decodeBitmap(
        activity: Activity,
        parcelFileDescriptor: ParcelFileDescriptor,
        shouldScale: Boolean,
    ): Bitmap? {
        var sampleSize = if (shouldScale) 2 else 1
        val displayMetrics = activity.resources.displayMetrics
        val widthPixels = min(displayMetrics.widthPixels, MAX_IMAGE_PIXELS)
        val heightPixels = min(displayMetrics.heightPixels, MAX_IMAGE_PIXELS)
        val dummyOptions =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor, null, dummyOptions)
        // outHeight goes into width and outWidth into height, so below, width is checked against
        // the screen height and height against the screen width.
        var width = dummyOptions.outHeight
        var height = dummyOptions.outWidth
        // Double the sample size while the scaled image still covers the capped screen size.
        if (width > heightPixels || height > widthPixels) {
            // Example: an image 4000 high and 3000 wide, on a screen capped to 1500 high and 1080
            // wide, starts at 1. It doubles at 1 and at 2, then stops at 4, since 4000/4 = 1000
            // falls below 1500.
            while (width / sampleSize >= heightPixels &&
                height / sampleSize >= widthPixels
            ) {
                sampleSize *= 2
            }
        }

        // Measures the bounds again with the chosen sample size, because the decoder reports the
        // sampled dimensions.
        val decodeOptions =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                inSampleSize = sampleSize
            }
        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor, null, decodeOptions)
        width = decodeOptions.outHeight
        height = decodeOptions.outWidth
        // Keep the decoded size (4 bytes per pixel) under the memory limit.
        while (width * height * 4 > MAX_IMAGE_BYTES) {
            sampleSize *= 2
            val newDecodeOptions =
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                    inSampleSize = sampleSize
                }
            BitmapFactory.decodeFileDescriptor(
                parcelFileDescriptor.fileDescriptor,
                null,
                newDecodeOptions,
            )
            width = newDecodeOptions.outHeight
            height = newDecodeOptions.outWidth
        }
        val finalSampleSize = sampleSize
        // Only this decode allocates pixels. Its null result on undecodable data reaches the elvis
        // in invoke and becomes an IOException.
        val finalDecodeOptions =
            BitmapFactory.Options().apply {
                inSampleSize = finalSampleSize
            }
        return BitmapFactory.decodeFileDescriptor(
            parcelFileDescriptor.fileDescriptor,
            null,
            finalDecodeOptions,
        )
    }

    // Rotates the bitmap according to the image's EXIF orientation.
    private fun adjustToUpright(
        activity: Activity,
        bitmap: Bitmap,
        uri: Uri,
    ): Bitmap {
        // A fresh stream is opened for the EXIF read. ExifInterface reads the tags when it is
        // constructed, so they stay available after `use` closes the stream.
        val inputStream =
            activity.contentResolver
                .openInputStream(uri)
                ?.use { inputStream ->
                    return@use ExifReader(inputStream)
                }
                ?: throw IOException()
        val orientation = inputStream.getAttributeInt("Orientation", ExifReader.ORIENTATION_NORMAL)
        val degrees =
            when (orientation) {
                ExifReader.ORIENTATION_ROTATE_180 -> 180f
                ExifReader.ORIENTATION_ROTATE_90 -> 90f
                ExifReader.ORIENTATION_ROTATE_270 -> 270f
                else -> return bitmap
            }
        // createBitmap with filtering applies the rotation; at 90 and 270 degrees the result's
        // width and height trade places.
        return Matrix()
            .apply {
                postRotate(degrees)
            }.let { matrix ->
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
    }
}
