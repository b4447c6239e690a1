/*
 * Shows ItemData rows for ListBottomSheetDialogFragment in a RecyclerView and hands every other
 * row type to BaseListAdapter. View type 59 joins the two sides: ItemData reports it,
 * onCreateViewHolder builds an IdProvider for it, and onBindViewHolder binds only when both item
 * and holder match. A click on an enabled row goes through onMenuItemSelected to the fragment's
 * onItemSelected with the row's tag and defaultText.
 */
package ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import listadapter.BaseListAdapter
import listadapter.ListItems
import ui.binding.IconTitleValueBinding

class BottomSheetAdapter(private val fragment: ListBottomSheetDialogFragment) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 59 must equal ItemData.viewType; if either changes alone, these rows go to
            // super.onCreateViewHolder.
            59 -> IdProvider(IconTitleValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items[position]
        // Both type checks are needed; a mismatched item or holder falls through to the base
        // binder.
        if (listItem is ItemData && holder is IdProvider) {
            holder.onBind(listItem, ::onMenuItemSelected)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * defaultText is passed, not text, so the fragment gets the fixed value even when text changes
     * what the row displays.
     */
    private fun onMenuItemSelected(view: View, data: ItemData) {
        if (data.enabled) {
            fragment.onItemSelected(data.tag, data.defaultText)
        }
    }

    class ItemData(val tag: String,
                   val defaultText: String,
                   val text: String?,
                   @DrawableRes val iconRes: Int,
                   @StringRes val titleRes: Int,
                   val visible: Boolean,
                   val enabled: Boolean) : ListItems.ListItem {

        // View type bound by IdProvider
        override val viewType: Int
            get() = 59
    }

    class IdProvider(val binding: IconTitleValueBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: ItemData, onClickListener: (View, ItemData) -> Unit) {
            with(binding) {
                with(rootLayout) {
                    isEnabled = data.enabled
                    if (data.enabled) {
                        // Disabled rows get no listener here and none is removed; a listener left
                        // from a recycled row stays attached, but rootLayout.isEnabled = false
                        // stops it from receiving clicks.
                        setOnClickListener { onClickListener.invoke(itemView, data) }
                    }
                }
                with(titleView) {
                    isEnabled = data.enabled
                }
                with(valueView) {
                    isEnabled = data.enabled
                }
                iconView.setImageResource(data.iconRes)
                titleView.setText(data.titleRes)
                // Example: with text null and defaultText "All", the value view shows "All".
                valueView.text = data.text ?: data.defaultText
                // visible hides only the value view, not the whole row.
                valueView.visibility = if (data.visible) View.VISIBLE else View.GONE
            }
        }
    }
}
