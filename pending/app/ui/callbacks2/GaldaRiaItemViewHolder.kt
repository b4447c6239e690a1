package app.ui.callbacks2

import androidx.recyclerview.widget.RecyclerView
import databinding.TelvaViaItemBinding

/**
 * Keeps the binding so the adapter reaches the item views without looking them up again.
 */
class GaldaRiaItemViewHolder(val binding: TelvaViaItemBinding) : RecyclerView.ViewHolder(binding.root)
