/*
 * Sizes a CardView to a bitmap's aspect ratio. A landscape image gets a 150dp height and any other
 * image gets 200dp, with the width following the ratio. Both then shrink together if the width
 * passes the parent's padded width minus 120dp.
 */
package app.home.virtualcard

import android.graphics.Bitmap
import android.view.View
import androidx.cardview.widget.CardView
import display.DisplayUtil
import kotlin.math.roundToInt

fun CardView.fitImageToCard(image: Bitmap) {
    val aspectRatio: Float = image.width.toFloat() / image.height.toFloat()

    var cardViewWidth: Int
    var cardViewHeight: Int

    // Square images take the portrait branch. For example, a 400x300 bitmap has ratio 1.333, so at
    // 3x density the card is 450px high and 600px wide.
    if (image.width > image.height) {
        cardViewHeight = DisplayUtil.dpToPx(context, 150F)
        cardViewWidth = aspectRatio.times(cardViewHeight).roundToInt()
    } else {
        cardViewHeight = DisplayUtil.dpToPx(context, 200F)
        cardViewWidth = aspectRatio.times(cardViewHeight).roundToInt()
    }
    (parent as View).run {
        val paddingWidth = paddingStart + paddingEnd
        val maxWidth = width - paddingWidth - DisplayUtil.dpToPx(this@fitImageToCard.context, 120F)
        if (cardViewWidth > maxWidth) {
            cardViewWidth = maxWidth
            cardViewHeight = (maxWidth / aspectRatio).roundToInt()
        }
    }

    layoutParams = layoutParams.apply {
        width = cardViewWidth
        height = cardViewHeight
    }
}
