package app.information

import androidx.recyclerview.widget.RecyclerView
import app.information.databinding.InformationItemBinding

/**
 * itemView is the binding's root view.
 */
internal class InformationItemViewHolder(
    val binding: InformationItemBinding
) : RecyclerView.ViewHolder(binding.root)
