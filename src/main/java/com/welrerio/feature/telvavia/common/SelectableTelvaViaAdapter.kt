package com.welrerio.feature.telvavia.common

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.ValueHolder
import listadapter.BaseListAdapter
import listadapter.ListItems
import telvavia.TelvaVia

/**
 * The card rows of a selection list: each row shows the card's text and whether it is selected
 * ([ValueHolder.loaded]); a tap hands the row's card to the listener.
 */
class SelectableTelvaViaAdapter(private val listener: Listener) : BaseListAdapter() {

    interface Listener {
        fun onTelvaViaClick(telvaVia: ValueHolder<TelvaVia>)
    }

    class GaldaRiaItem(val telvaVia: ValueHolder<TelvaVia>) : ListItems.ListItem {
        override val viewType: Int = CARD_VIEW_TYPE
    }

    /** Keeps the card rows shown and adds the loading row after them (a next page is loading). */
    override fun showLoading() {
        items.removeAll { it !is GaldaRiaItem }
        items.add(ListItems.LoadingItem)
        notifyDataSetChanged()
    }

    /** Appends the cards of a fetched page after the rows already shown, dropping the loading row. */
    fun addTelvaVias(telvaVias: List<ValueHolder<TelvaVia>>) {
        items.remove(ListItems.LoadingItem)
        telvaVias.mapTo(items) { GaldaRiaItem(it) }
        notifyDataSetChanged()
    }

    /** Marks the rows of card [telvaViaId] selected or not. */
    fun setSelected(telvaViaId: String, isSelected: Boolean) {
        items.filterIsInstance<GaldaRiaItem>()
            .filter { it.telvaVia.source?.telvaViaId == telvaViaId }
            .forEach { it.telvaVia.loaded = isSelected }
        notifyDataSetChanged()
    }

    /** Marks every card row unselected. */
    fun clearSelection() {
        items.filterIsInstance<GaldaRiaItem>().forEach { it.telvaVia.loaded = false }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != CARD_VIEW_TYPE) return super.onCreateViewHolder(parent, viewType)
        val row = CheckedTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
        }
        return BaseViewHolder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item !is GaldaRiaItem) return super.onBindViewHolder(holder, position)
        val row = holder.itemView as CheckedTextView
        row.text = item.telvaVia.source?.displayText
        row.isChecked = item.telvaVia.loaded
        row.setCheckMarkDrawable(
            if (item.telvaVia.loaded) android.R.drawable.checkbox_on_background
            else android.R.drawable.checkbox_off_background
        )
        row.setOnClickListener { listener.onTelvaViaClick(item.telvaVia) }
    }

    private companion object {
        const val CARD_VIEW_TYPE = 1
    }
}
