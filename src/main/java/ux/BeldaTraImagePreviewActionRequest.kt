/*
 * Turns a Glide bitmap request into one suspending call that returns either the loaded bitmap or
 * the load failure.
 */
package ux

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class BeldaTraImagePreviewActionRequest(val imageRequest: RequestBuilder<Bitmap>) {

    // 画像の読み込みはメインスレッドで開始し、結果が届くまで待つ
    suspend fun loadImage(): LoadResult = withContext(Dispatchers.Main) {
        // The listener is attached first and submit then starts the load; the coroutine stays
        // suspended until one of the listener's callbacks resumes it.
        suspendCoroutine<LoadResult> { continuation ->
            imageRequest.listener(
                ImageLoadListener(continuation)
            ).submit()
        }
    }

    sealed class LoadResult {
        data class ResourceReady(val bitmap: Bitmap) : LoadResult()
        data class LoadFailed(val exception: IOException) : LoadResult()
    }
}
