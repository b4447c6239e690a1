package imaging

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import app.bitmap.BitmapUtils
import scan.detection.Rect2

/** The part of bitmap inside rect, transformed by matrix when one is given (for example a scale-down). */
fun cropBitmap(bitmap: Bitmap, rect: Rect2, matrix: Matrix?): Bitmap =
    BitmapUtils.crop(bitmap, Rect(rect.left, rect.top, rect.right, rect.bottom), matrix)
