package app.callbacks4

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.UserlistItemInvitationBinding

/**
 * Holds the invitation row binding. Bind reads emailText and statusText through it.
 */
internal class InvitationViewHolder(
    val binding: UserlistItemInvitationBinding
) : RecyclerView.ViewHolder(binding.root)
