package app.callbacks2

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import entrybinding.BizCardEntryItemBinding

/**
 * Keeps each row's binding and its item listener together for binding time.
 */
class TelvaViaViewHolder(@JvmField val binding: BizCardEntryItemBinding, @JvmField val listener: ImageLoader) :
    RecyclerView.ViewHolder(binding.root)
