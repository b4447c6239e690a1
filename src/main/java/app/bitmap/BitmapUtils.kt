package app.bitmap

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect

object BitmapUtils {
    /**
     * The part of source inside rect (clipped to the bitmap), transformed by matrix when one is given.
     */
    fun crop(source: Bitmap, rect: Rect, matrix: Matrix?): Bitmap {
        val area = Rect(rect)
        if (!area.intersect(0, 0, source.width, source.height)) {
            return source
        }
        return Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height(), matrix, matrix != null)
    }
}
