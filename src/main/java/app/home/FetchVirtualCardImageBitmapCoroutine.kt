/*
 * Returns the bitmap from the wrapped ImageFuture on each invocation.
 */
package app.home

import android.graphics.Bitmap
import image.ImageFuture

class FetchVirtualCardImageBitmapCoroutine(
    private val bitmapSource: ImageFuture,
) {
    operator fun invoke(): Bitmap? = bitmapSource.get()
}
