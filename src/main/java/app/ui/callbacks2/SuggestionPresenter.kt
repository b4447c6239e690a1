package app.ui.callbacks2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.ValueHolder
import com.welrerio.R
import com.welrerio.databinding.ItemSolbeRexBinding
import com.welrerio.domain.constant.TelvaViaImageSize
import imageloader.ImageLoader
import imagerequest.ImageRequest
import listadapter.BaseListAdapter
import listadapter.ListItems

/**
 * The card rows of the card search list: each row shows a card and hands a tap to [listener].
 * With [showRecents] the card's owner is shown as well. It also draws the empty row and an error
 * row whose button retries.
 */
open class SuggestionPresenter(
    private val listener: Listener,
    private val showRecents: Boolean,
    private val imageLoader: ImageLoader,
) : BaseListAdapter() {

    interface Listener {
        fun onTelvaViaSelected(telvaVia: ValueHolder<GaldaRiaItem>)
    }

    open class TelvaViaItem(var telvaVia: ValueHolder<GaldaRiaItem>) : ListItems.ListItem {
        override val viewType: Int get() = CARD_VIEW_TYPE
    }

    /** A row telling that loading failed, with a button that runs [retry]. */
    class ErrorItem(val retry: () -> Unit) : ListItems.ListItem {
        override val viewType: Int = ERROR_VIEW_TYPE
    }

    /** Appends one page of cards after the rows shown, dropping the loading and empty rows. */
    fun setItems(telvaVias: List<ValueHolder<GaldaRiaItem>>) {
        items.removeAll { it !is TelvaViaItem && it.viewType < 0 }
        telvaVias.mapTo(items) { TelvaViaItem(it) }
        notifyDataSetChanged()
    }

    fun setEmptyState(drawableRes: Int, textRes: Int) = setEmpty(drawableRes, textRes)

    /** Replaces every row by an error row whose button runs [retry]. */
    fun showErrorItem(retry: () -> Unit) {
        items.clear()
        items.add(ErrorItem(retry))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            CARD_VIEW_TYPE -> CardViewHolder(ItemSolbeRexBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ERROR_VIEW_TYPE -> BaseViewHolder(Button(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                setText(R.string.error_retry_text)
            })
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = items[position]) {
            is TelvaViaItem -> {
                val item = row.telvaVia.source ?: return
                val binding = (holder as CardViewHolder).binding
                holder.itemView.setOnClickListener { listener.onTelvaViaSelected(row.telvaVia) }
                binding.statusIcon.visibility = View.GONE
                binding.processingLabel.visibility = View.GONE
                binding.dimmedIcon.visibility = if (item.isResigned) View.VISIBLE else View.GONE
                binding.name.text = item.name.toString()
                binding.companyName.text = item.companyName
                binding.department.text = item.departmentTitle.toString()
                imageLoader.loadRequest(ImageRequest(item.telvaViaId, TelvaViaImageSize.S)).into(binding.telvaViaImage)
                binding.ownerLayout.visibility = if (showRecents) View.VISIBLE else View.GONE
                binding.owner.text = item.ownerName
                binding.detail.text = item.exchangeDateText(holder.itemView.resources)
            }
            is ErrorItem -> holder.itemView.setOnClickListener { row.retry() }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    class CardViewHolder(val binding: ItemSolbeRexBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val CARD_VIEW_TYPE = 10
        const val ERROR_VIEW_TYPE = -3
    }
}
