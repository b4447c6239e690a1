package image

import android.graphics.Bitmap
import com.bumptech.glide.request.FutureTarget

// A card image loading in the background, under the name these callers import: Glide's future
// target, whose get() blocks until the bitmap is there.
typealias ImageFuture = FutureTarget<Bitmap>
