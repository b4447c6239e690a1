/*
 * Extension functions that load an image file into a view through Glide with a chain of bitmap
 * transformations. The chain runs in list order: the optional guide crop first, then the optional
 * rotation, then an orientation step that differs between the two functions. A null path returns
 * without starting a load.
 */
@file:JvmName("PhotoLoader")

package app.ocr

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import image.PortraitLoader
import java.io.File

fun ImageView.loadImage(
    filePath: String?, guideCrop: Boolean, rotation: Int?, prefer565: Boolean
) {
    filePath ?: return
    val transformations = mutableListOf<BitmapTransformation>().apply {
        if (guideCrop) {
            add(GuideCropTransformation())
        }
        rotation?.let { value ->
            add(RotationTransformation(value.toFloat()))
        }
        add(LandscapeTransformation())
    }
    // prefer565 asks Glide to decode with RGB_565, which uses less memory per pixel than the
    // default format.
    var options = RequestOptions()
    if (prefer565) {
        options = options
            .format(DecodeFormat.PREFER_RGB_565)
    }
    options = options
        .transform(MultiTransformation(*transformations.toTypedArray()))
    // Using the application context ties the request to the application lifecycle rather than to
    // the screen holding the view.
    Glide.with(context.applicationContext).asBitmap()
        .load(File(filePath))
        .apply(options)
        .into(this)
}

fun PhotoView.loadPhoto(
    filePath: String?, guideCrop: Boolean, rotation: Int?
) {
    filePath ?: return
    val transformations = mutableListOf<BitmapTransformation>().apply {
        if (guideCrop) {
            add(GuideCropTransformation())
        }
        rotation?.let { value ->
            add(RotationTransformation(value.toFloat()))
        }
        add(PortraitLoader.PortraitTransformation())
    }
    val options = RequestOptions()
        .transform(MultiTransformation(*transformations.toTypedArray()))
    Glide.with(context.applicationContext).asBitmap()
        .load(File(filePath))
        .apply(options)
        .into(this)
}
