package imageutil

import android.content.res.ColorStateList
import android.widget.ImageView

/** Tints the image with one colour in every state. */
fun ImageView.setTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}
