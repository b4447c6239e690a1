package imageloading

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ViewTarget

/** Loads the requested image into [imageView], replacing what it showed. */
fun <T> RequestBuilder<T>.loadInto(imageView: ImageView): ViewTarget<ImageView, T> = into(imageView)
