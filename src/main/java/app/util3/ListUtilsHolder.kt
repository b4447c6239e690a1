package app.util3

import android.graphics.Bitmap

/**
 * The bitmap step that the image import hands to its image processor (kind 7): a picked image goes on as it was
 * decoded, as the camera's pictures do.
 */
class ListUtilsHolder(val kind: Int) : (Bitmap) -> Bitmap {
    override fun invoke(bitmap: Bitmap): Bitmap = bitmap
}
