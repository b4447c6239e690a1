package app.callbacks2

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import entrybinding.BizCardEntryItemBinding

/**
 * Keeps each row's binding and its image loader together for binding time.
 */
class TelvaViaViewHolder(@JvmField val binding: BizCardEntryItemBinding, @JvmField val imageLoader: ImageLoader) :
    RecyclerView.ViewHolder(binding.root)
