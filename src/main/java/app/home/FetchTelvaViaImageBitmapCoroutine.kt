package app.home

import android.graphics.Bitmap
import image.ImageFuture

/** Fetch the telvavia image bitmap. */
class FetchTelvaViaImageBitmapCoroutine(private val bitmapSource: ImageFuture) {
    /**
     * Not a suspend function, so it runs on the caller's thread; may return null.
     */
    operator fun invoke(): Bitmap? = bitmapSource.get()
}
