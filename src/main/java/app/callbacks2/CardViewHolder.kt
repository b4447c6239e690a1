/*
 * RecyclerView holder that keeps the selectable binding and the portrait loader, and declares view
 * type 0.
 */
package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import app.cache.AbstractSelectableBinding
import image.PortraitLoader

class CardViewHolder(
    val binding: AbstractSelectableBinding,
    val listener: PortraitLoader
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
