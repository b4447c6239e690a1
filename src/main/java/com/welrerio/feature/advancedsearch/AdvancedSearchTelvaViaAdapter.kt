/*
 * Binds search-result rows for a RecyclerView, adding one item type on top of BaseListAdapter.
 * Items of GaldaRiaItem.VIEW_TYPE get a TelvaViaViewHolder built with this adapter's image loader.
 * Every other type falls through to the base class for both creation and binding. Binding styles a
 * row from its status and disabled flag, loads its portrait, optionally fills a details block, and
 * sends taps to the listener.
 */
package com.welrerio.feature.advancedsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import telvavia.TelvaVia
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import databinding.ItemAdvancedSearchTelvaViaBinding
import imageloader.ImageLoader
import imagemodel.ImageRequest
import list.BaseListAdapter
import listadapter.ListItems
import app.callbacks2.TelvaViaViewHolder
import app.ui.callbacks2.GaldaRiaItemViewProperty

/**
 * showDetails is fixed at construction and decides, for every row, whether the details block is
 * filled.
 */
class AdvancedSearchTelvaViaAdapter(
  @JvmField val listener: TelvaViaClickListener,
  private val showDetails: Boolean,
  private val imageLoader: ImageLoader
) : BaseListAdapter() {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      GaldaRiaItem.VIEW_TYPE -> {
        // The cast relies on VIEW_TYPE belonging only to GaldaRiaItem.
        val item = items[position] as GaldaRiaItem
        val vh = holder as TelvaViaViewHolder
        val telvaVia = item.telvaVia
        // The lambda captures the item bound at this moment, so a reused holder reports whichever
        // item it was last bound to.
        val onClick = { listener.onTelvaViaClick(telvaVia) }

        // クリック選択処理の登録
        with(vh.itemView) {
          setOnClickListener { onClick() }
        }

        // Every branch sets both badges and all three text colours, because holders are reused and
        // would otherwise keep the previous row's look. EXCHANGED and OWNED show the primary
        // badge, GIVEN shows the secondary badge with all text greyed, and any other status shows
        // neither.
        when (telvaVia.status) {
          TelvaVia.Status.EXCHANGED,
          TelvaVia.Status.OWNED
          -> {
            vh.binding.primaryBadge.visibility = View.VISIBLE
            vh.binding.secondaryBadge.visibility = View.GONE
            // The name stays black whatever the disabled flag says; only company and title switch
            // to the lighter grey when disabled.
            vh.binding.nameText.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.black))
            vh.binding.companyText.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    if (telvaVia.disabled) R.color.gray_bdbdbd else R.color.gray_757575
                )
            )
            vh.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    if (telvaVia.disabled) R.color.gray_bdbdbd
                    else R.color.gray_757575
                )
            )
          }
          // The disabled flag plays no part in this branch's colours.
          TelvaVia.Status.GIVEN -> {
            vh.binding.primaryBadge.visibility = View.GONE
            vh.binding.secondaryBadge.visibility = View.VISIBLE
            vh.binding.nameText.setTextColor(
                ContextCompat.getColor(vh.itemView.context, R.color.gray_state_disabled)
            )
            vh.binding.companyText.setTextColor(
                ContextCompat.getColor(vh.itemView.context, R.color.gray_state_disabled)
            )
            vh.binding.titleText.setTextColor(
                ContextCompat.getColor(vh.itemView.context, R.color.gray_state_disabled)
            )
          }
          else -> {
            vh.binding.primaryBadge.visibility = View.GONE
            vh.binding.secondaryBadge.visibility = View.GONE
            vh.binding.nameText.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.black))
            vh.binding.companyText.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    if (telvaVia.disabled) R.color.gray_bdbdbd
                    else R.color.gray_757575
                )
            )
            vh.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    vh.itemView.context,
                    if (telvaVia.disabled) R.color.gray_bdbdbd
                    else R.color.gray_757575
                )
            )
          }
        }

        vh.binding.nameText.text = telvaVia.name.toString()
        // The ribbon marks disabled rows in every status.
        vh.binding.ribbon.visibility = if (telvaVia.disabled) View.VISIBLE else View.GONE
        vh.binding.companyText.text = telvaVia.company
        vh.binding.titleText.text = telvaVia.title.toString()

        // The portrait is requested at size S by the item's id, through the loader the holder was
        // created with.
        vh.imageLoader
            .loadRequest(
                ImageRequest(
                    telvaVia.id,
                    TelvaViaImageSize.S
                )
            )
            .into(vh.binding.portrait)

        // When showDetails is false, neither the visibility nor the text of the details block is
        // touched here.
        if (showDetails) {
          vh.binding.details.visibility = View.VISIBLE
          val department = telvaVia.department
          // For example, department "Sales" with subtitle "East" gives "Sales (East)". A blank
          // subtitle gives "Sales", and a blank or null department gives null, which clears the
          // field.
          val departmentText =
            if (!department.isNullOrBlank()) {
              val subtitle = telvaVia.subtitle
              department + (if (!subtitle.isNullOrBlank()) " ($subtitle)" else "")
            } else {
              null
            }
          vh.binding.departmentText.text = departmentText
          vh.binding.summaryText.text =
            telvaVia.formatSummary(vh.itemView.resources)
        }
      }
      else -> super.onBindViewHolder(holder, position)
    }

  }

  override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    if (viewType == GaldaRiaItem.VIEW_TYPE) {
      TelvaViaViewHolder(
          ItemAdvancedSearchTelvaViaBinding.inflate(LayoutInflater.from(container.context), container, false),
          imageLoader
      )
    } else {
      super.onCreateViewHolder(container, viewType)
    }

  class GaldaRiaItem : ListItems.ListItem {
    /**
     * This must be assigned before the item is bound; reading it while unset throws.
     */
    lateinit var telvaVia: TelvaVia

    override val viewType: Int get() = VIEW_TYPE

    companion object {
      /**
       * Both onCreateViewHolder and onBindViewHolder branch on this value to decide whether this
       * class or the base adapter handles the row.
       */
      const val VIEW_TYPE = 1
    }
  }

  interface TelvaViaClickListener {
    fun onTelvaViaClick(telvaVia: TelvaVia)

    /** A tapped row given as its view property (the shared click action's kind 0). */
    fun onItemClick(item: GaldaRiaItemViewProperty)
  }
}
