package com.welrerio.legacy.presentation.setting

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.domain.entity.SolbeRexResult
import app.image.ImageLoader
import listadapter.BaseListAdapter
import listadapter.ListItems

/**
 * The cards that could not be read, one row each with the name and company written on it; a tapped
 * card goes to [listener]. [imageLoader] loads the cards' images for the screen.
 */
class UnreadableTelvaViaAdapter(
    val listener: TelvaViaClickListener,
    val imageLoader: ImageLoader,
) : BaseListAdapter() {

    interface TelvaViaClickListener {
        fun onTelvaViaClick(telvaVia: SolbeRexResult)
    }

    class CardItem(val telvaVia: SolbeRexResult) : ListItems.ListItem {
        override val viewType: Int = CARD_VIEW_TYPE
    }

    /** Shows [cards] in place of the rows shown. */
    fun setCards(cards: List<SolbeRexResult>) {
        items.clear()
        cards.mapTo(items) { CardItem(it) }
        notifyDataSetChanged()
    }

    /** Replaces every row by the error row (title and message) and its retry button. */
    fun showErrorWithRetry(titleRes: Int, messageRes: Int, retry: () -> Unit) {
        items.clear()
        items.add(ListItems.EmptyItem(0, titleRes, messageRes))
        items.add(ListItems.RetryItem(retry))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CARD_VIEW_TYPE) {
            BaseViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            })
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is CardItem) {
            // A card without a company shows the name alone.
            (holder.itemView as TextView).text =
                listOfNotNull(item.telvaVia.name.toString(), item.telvaVia.companyName).joinToString("\n")
            holder.itemView.setOnClickListener { listener.onTelvaViaClick(item.telvaVia) }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private companion object {
        const val CARD_VIEW_TYPE = 1
    }
}
