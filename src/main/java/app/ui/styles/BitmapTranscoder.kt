/*
 * Lets Glide write BitmapDrawable resources to disk by rewrapping each drawable's bitmap as a
 * BitmapResource on the given pool and passing it to the delegate BitmapEncoder, whose boolean
 * success result is returned unchanged.
 */
package app.ui.styles

import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.File

class BitmapTranscoder(
    private val bitmapPool: BitmapPool,
    private val delegate: BitmapEncoder
) : ResourceEncoder<BitmapDrawable> {

    /**
     * Glide's TRANSFORMED strategy caches only the transformed output, not the original source
     * data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy =
        EncodeStrategy.TRANSFORMED

    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean =
        delegate.encode(
            BitmapResource(
                data.get().bitmap,
                bitmapPool
            ),
            file,
            options
        )
}
