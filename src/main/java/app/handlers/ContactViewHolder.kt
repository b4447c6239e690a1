/*
 * Holds one recycler row's user item binding and portrait loader, and declares 0 as its view type.
 */
package app.handlers

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.UserItemBindingBase
import image.PortraitLoader

class ContactViewHolder(val binding: UserItemBindingBase, val item: PortraitLoader) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
