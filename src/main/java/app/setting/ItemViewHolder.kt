/*
 * Holds one RecyclerView row built from a FrameImageTextBinding, rooted at its frame, together
 * with an ImageLoader and view type 0.
 */
package app.setting

import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.persondetail.databinding.FrameImageTextBinding

class ItemViewHolder(
    val binding: FrameImageTextBinding,
    val item: ImageLoader
) : RecyclerView.ViewHolder(binding.frame) {

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
