package app.callbacks4

import androidx.recyclerview.widget.RecyclerView
import app.userlist.binding.UserSearchBinding

/**
 * Keeps the binding; its root view is the holder's itemView.
 */
class UserViewHolder2(val binding: UserSearchBinding) : RecyclerView.ViewHolder(binding.root)
