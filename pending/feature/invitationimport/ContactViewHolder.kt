package feature.invitationimport

import androidx.recyclerview.widget.RecyclerView
import databinding.ImportedContactItemBinding

/**
 * Keeps the item binding so the adapter can set the checkbox and texts.
 */
class ContactViewHolder(val binding: ImportedContactItemBinding) : RecyclerView.ViewHolder(binding.root)
