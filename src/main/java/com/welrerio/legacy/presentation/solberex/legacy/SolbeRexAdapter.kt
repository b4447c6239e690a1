/*
 * Extends SuggestionPresenter with two more row kinds: sub-header rows (view type 0) and
 * recent-card rows (view type 20). Every other view type goes to the base class. Each item's
 * viewType decides which holder onCreateViewHolder builds and which branch onBindViewHolder runs,
 * and that branch casts items[position] to the matching class, so the numbers must stay in step.
 * Taps on recent rows go to recentsListener, and taps on base rows go to the base listener.
 */
package com.welrerio.legacy.presentation.solberex.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.SuggestionPresenter
import app.solberex.SolbeRexViewHolder
import com.welrerio.R
import com.welrerio.databinding.ItemSolbeRexBinding
import com.welrerio.domain.constant.TelvaViaImageSize
import imageloader.ImageLoader
import imagerequest.ImageRequest
import listadapter.ListItems
import app.dalvero.SubHeaderViewHolder
import app.navigation2.ValueHolder

/**
 * listener, showRecents and imageLoader are passed to the base class too. recentsListener is used
 * only by recent rows here.
 */
class SolbeRexAdapter(
    private val listener: SuggestionPresenter.Listener,
    private val recentsListener: RecentsListener,
    private val showRecents: Boolean,
    private val imageLoader: ImageLoader,
) : SuggestionPresenter(listener, showRecents, imageLoader) {

    interface RecentsListener {
        fun onRecentTelvaViaClick(item: ValueHolder<GaldaRiaItem>)
    }

    /**
     * Reports view type 20, so this card is drawn by SolbeRexViewHolder and its clicks go to
     * recentsListener, not the base listener.
     */
    class RecentsItem(telvaVia: ValueHolder<GaldaRiaItem>) : SuggestionPresenter.TelvaViaItem(telvaVia) {
        private val type = 20

        override val viewType: Int get() = type
    }

    /**
     * View type 0 sends this row to SubHeaderViewHolder, which shows title in its titleText.
     */
    class SubHeaderItem(val title: String) : ListItems.ListItem {
        override val viewType: Int get() = 0
    }

    /**
     * Branch numbers must match the viewType values of SubHeaderItem and RecentsItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SubHeaderViewHolder.Factory.create(parent)
            20 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemSolbeRexBinding.inflate(inflater, parent, false)
                // The holder keeps this adapter's imageLoader, and bind later loads the card image
                // through viewHolder.imageLoader.
                SolbeRexViewHolder(binding, imageLoader)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // The cast relies on only SubHeaderItem reporting view type 0. Any other item
                // reporting 0 would throw ClassCastException here.
                val item = items[position] as SubHeaderItem
                (holder as SubHeaderViewHolder).binding.titleText.text = item.title
            }
            20 -> {
                val telvaVia = (items[position] as RecentsItem).telvaVia
                val viewHolder = holder as SolbeRexViewHolder
                // The click listener is set before the source null check, so a row with a null
                // source still reports taps.
                val onClick = { recentsListener.onRecentTelvaViaClick(telvaVia) }
                val itemView = viewHolder.itemView
                itemView.setOnClickListener { onClick() }
                // A null source leaves the whole bind, so texts, colors and the image keep
                // whatever the recycled view last held.
                val item = telvaVia.source ?: return
                val binding = viewHolder.itemBinding
                // A resigned card shows dimmedIcon and uses gray_bdbdbd instead of gray_757575 for
                // company and department text, except while processing.
                val isDimmed = item.isResigned
                // Entry statuses are matched by ordinal: 2 and 3 show the status icon, 1 the processing label
                when (item.entryStatus.ordinal) {
                    2, 3 -> {
                        binding.statusIcon.visibility = View.VISIBLE
                        binding.processingLabel.visibility = View.GONE
                        binding.name.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                        binding.companyName.setTextColor(
                            ContextCompat.getColor(itemView.context, if (isDimmed) R.color.gray_bdbdbd else R.color.gray_757575)
                        )
                        binding.department.setTextColor(
                            ContextCompat.getColor(itemView.context, if (isDimmed) R.color.gray_bdbdbd else R.color.gray_757575)
                        )
                    }
                    // While processing, all three texts turn gray_state_disabled whether or not
                    // the card is dimmed.
                    1 -> {
                        binding.statusIcon.visibility = View.GONE
                        binding.processingLabel.visibility = View.VISIBLE
                        binding.name.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_state_disabled))
                        binding.companyName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_state_disabled))
                        binding.department.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_state_disabled))
                    }
                    else -> {
                        binding.statusIcon.visibility = View.GONE
                        binding.processingLabel.visibility = View.GONE
                        binding.name.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                        binding.companyName.setTextColor(
                            ContextCompat.getColor(itemView.context, if (isDimmed) R.color.gray_bdbdbd else R.color.gray_757575)
                        )
                        binding.department.setTextColor(
                            ContextCompat.getColor(itemView.context, if (isDimmed) R.color.gray_bdbdbd else R.color.gray_757575)
                        )
                    }
                }
                binding.name.text = item.name.toString()
                binding.dimmedIcon.visibility = if (isDimmed) View.VISIBLE else View.GONE
                binding.companyName.text = item.companyName
                binding.department.text = item.departmentTitle.toString()
                viewHolder.imageLoader.loadRequest(ImageRequest(item.telvaViaId, TelvaViaImageSize.S)).into(binding.telvaViaImage)
                // When showRecents is false, ownerLayout, owner and detail are left as the layout
                // or a previous bind set them.
                if (showRecents) {
                    binding.ownerLayout.visibility = View.VISIBLE
                    val ownerName = item.ownerName
                    // Example: owner "A" with department "B" gives "A (B)". With a blank
                    // department it gives "A". A null or blank owner name clears the text.
                    binding.owner.text = if (!ownerName.isNullOrBlank()) {
                        val ownerDepartment = item.ownerDepartmentName
                        ownerName + if (!ownerDepartment.isNullOrBlank()) " ($ownerDepartment)" else ""
                    } else {
                        null
                    }
                    binding.detail.text = item.exchangeDateText(itemView.resources)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
