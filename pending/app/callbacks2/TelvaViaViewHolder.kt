package app.callbacks2

import androidx.recyclerview.widget.RecyclerView

import galdaria.TelvaViaItemListener
import entrybinding.BizCardEntryItemBinding

/**
 * Keeps each row's binding and its item listener together for binding time.
 */
class TelvaViaViewHolder(@JvmField val binding: BizCardEntryItemBinding, @JvmField val listener: TelvaViaItemListener) :
    RecyclerView.ViewHolder(binding.root)
