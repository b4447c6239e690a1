/*
 * Turns pages of card search results into RecyclerView rows. A header row is placed before each
 * run of cards whose label differs from the card before it. Each card row shows the card's name,
 * company, department and picture, plus the owner and exchange date when details are on. New pages
 * go through addBizCards, which appends to the rows already held, so replaceItems clears first to
 * show a fresh list, and the loading, empty and retry rows come from BaseListAdapter helpers. A
 * tap on a card row is passed to the constructor's listener through onEntryAction. Header and card
 * rows are told apart by viewType, which onCreateViewHolder maps back to a holder, and all other
 * types go to the base adapter.
 */
package app.ui.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.telvavia.cache.ImageRequest
import app.callbacks5.UserNameFormatter
import databinding.TelvaViaItemBinding
import app.image.ImageLoader
import app.list.BaseListAdapter
import listadapter.ListItems
import app.navigation2.SearchResultItem
import app.ui.header.HeaderViewHolder
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.constant.TelvaViaSort
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 期間 ヘッダ
 * 名刺 カード
 */
class ContactExchangeItem(
    private val listener: OnTelvaViaClickListener,
    private val showDetails: Boolean, // 詳細を表示するか
    private val unknownDateHeaderText: String,
    private val otherNameGroupHeaderText: String,
    private val imageLoader: ImageLoader,
    private val hideSubtitle: Boolean,
    private val showExchangeDate: Boolean,
) : BaseListAdapter() {

    companion object {
        /**
         * These values are the rows' ListItem.viewType and are matched again in
         * onCreateViewHolder, so the two must stay distinct.
         */
        const val TYPE_HEADER = 65
        const val TYPE_DETAIL = 35
    }


    /**
     * onBindViewHolder calls this with the source item of the card row that was tapped.
     */
    interface OnTelvaViaClickListener {
        fun onEntryAction(itemModel: GaldaRiaItem)
    }

    /** A screen that takes a tapped card under the name onTelvaViaClicked. */
    interface Listener : OnTelvaViaClickListener {
        fun onTelvaViaClicked(telvaVia: GaldaRiaItem)

        /**
         * By default the generic entry action is sent to onTelvaViaClicked, so an implementer
         * needs to write only that one method.
         */
        override fun onEntryAction(itemModel: GaldaRiaItem) = onTelvaViaClicked(itemModel)
    }

    /**
     * Shows [galdaRia], every page loaded so far, in place of the rows shown (newest exchange
     * first, as the pages are fetched), with the loading row after them while [hasNext] and no
     * later page failed.
     */
    fun replaceItems(galdaRia: List<SearchResultItem<*>>, hasNext: Boolean, isMoreFetchError: Boolean) {
        // After clearing, the lastLabel lookup in addBizCards finds no earlier card and starts
        // from null. A header therefore goes before the first card unless that card's label is
        // null as well.
        clearData()
        // The list arrives with a star-projected type. This cast tells the compiler it holds
        // GaldaRiaItem results, and nothing checks that at runtime.
        @Suppress("UNCHECKED_CAST")
        addBizCards(galdaRia as List<SearchResultItem<GaldaRiaItem>>, TelvaViaSort.EXCHANGE_DATE_DESC)
        // The loading row is added only when more pages exist and fetching the next one has not
        // failed. In every other case the list is redrawn, which also covers an empty page, since
        // addBizCards returns early for it and sends no notification.
        if (hasNext && !isMoreFetchError) {
            showLoadingFooter()
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Appends one page after the rows already held and inserts a header wherever the label
     * changes. Example with a name sort: the last shown card has label K and the page brings
     * labels K, K, M. The new rows are then card, card, header M, card.
     */
    fun addBizCards(list: List<SearchResultItem<GaldaRiaItem>>, sort: TelvaViaSort) {

        // An empty page adds no rows and sends no change notification.
        if (list.isEmpty()) {
            return
        }

        // Starts from the label of the last card row already shown, so a page that begins in the
        // same group as the previous page ended gets no duplicate header. Header and loading rows
        // are skipped by the type check.
        var lastLabel: String? = (items.lastOrNull { it is TelvaViaItem } as? TelvaViaItem)?.telvaVia?.label

        // Each result is wrapped in a new row, and telvaVia is assigned at once from a non-null
        // element, so the !! below always finds a value.
        val items2 = list.map { TelvaViaItem().apply { this.telvaVia = it } }
        val itemList = mutableListOf<ListItems.ListItem>()
        items2.forEach { telvaViaItem ->
            val label = telvaViaItem.telvaVia!!.label
            if (label != lastLabel) {
                lastLabel = label
                // For the two exchange-date sorts, the label is parsed as yyyy/MM and shown in the
                // year-month form of DateFormats. Every other sort shows the label itself.
                val title = when (sort) {
                    TelvaViaSort.EXCHANGE_DATE_ASC,
                    TelvaViaSort.EXCHANGE_DATE_DESC -> {
                        try {
                            // "other" グループは日付として扱わない
                            val filteredToString =
                                lastLabel?.takeIf { it != "other" }
                            // A null label, or the label "other", gives nothing to parse, so the
                            // elvis falls back to the unknown-date header.
                            filteredToString?.let {
                                DateFormats.formatYearMonth(
                                    SimpleDateFormat("yyyy/MM").parse(filteredToString),
                                )
                            }
                                ?: unknownDateHeaderText
                        } catch (e: ParseException) {
                            // A label that does not parse as yyyy/MM also gets the unknown-date
                            // header, so one bad label does not stop the rest of the page.
                            unknownDateHeaderText
                        }
                    }
                    else -> {
                        // Name-style sorts show the label as it is. Both a null label and "other"
                        // go under the other-names header.
                        lastLabel?.takeIf { it != "other" } ?: otherNameGroupHeaderText
                    }
                }
                itemList.add(HeaderItem(title))
            }
            itemList.add(telvaViaItem)
        }

        // Rows are collected separately and added in one step, so each page sends a single full
        // notification.
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    /** Replaces every row by the error row (picture, title and message) and its retry button. */
    fun showError(drawableRes: Int, titleRes: Int, messageRes: Int, buttonRes: Int, retry: () -> Unit) {
        // Clearing the list directly removes cards, headers and any loading row together, which
        // makes the retry row the last row.
        items.clear()
        items.add(ListItems.EmptyItem(drawableRes, titleRes, messageRes))
        items.add(ListItems.RetryItem(retry))
        notifyDataSetChanged()
    }

    /** Replaces every row by the empty row with the given picture and text. */
    fun showEmpty(drawableRes: Int, textRes: Int) = setEmpty(drawableRes, textRes)

    /**
     * Called whenever the list's scrolling comes to rest. This list holds no tutorial row or
     * tooltip of its own, so no tutorial is ever due here.
     */
    fun showTutorialIfNecessary() = Unit

    /** Drops the empty row, keeping the cards shown. */
    fun hideEmpty() {
        // removeAll returns whether any row was dropped, so no redraw is requested when there was
        // no empty row.
        if (items.removeAll { it is ListItems.EmptyItem }) notifyDataSetChanged()
    }

    /** Puts the loading row after the cards shown. */
    fun showFooter() = showLoadingFooter()

    /** Drops the loading row after the cards. */
    fun hideFooter() = hideLoading()

    /** [hideFooter] under the name the company card list's state observer calls. */
    fun hideLoadingFooter() = hideLoading()

    /** [addBizCards] for a page of search results as the card list state holds them. */
    @Suppress("UNCHECKED_CAST")
    fun setBizCards(list: List<SearchResultItem<*>>, sort: TelvaViaSort) =
        addBizCards(list as List<SearchResultItem<GaldaRiaItem>>, sort)

    /** Replaces every row by the empty row with the given text (and picture and message, if any). */
    fun showEmptyMessage(textRes: Int, drawableRes: Int?, messageRes: Int?) = showEmptyView(textRes, drawableRes, messageRes)

    /**
     * Only the header type counts, so the base adapter's own row types are never treated as
     * headers here.
     */
    fun isHeaderViewType(viewType: Int): Boolean {
        return viewType == TYPE_HEADER
    }

    /**
     * Removes only the first card row whose source has this id and returns whether one was found.
     * The header above that card is not touched.
     */
    fun removeTelvaVia(telvaViaId: String): Boolean {
        val removeIndex = items.indexOfFirst { (it as? TelvaViaItem)?.telvaVia?.source?.telvaViaId == telvaViaId }
        if (removeIndex != -1) {
            items.removeAt(removeIndex)
            // Notifying at this index lets the list animate the removal of just this row instead
            // of redrawing every row.
            notifyItemRemoved(removeIndex)
            return true
        }
        return false
    }

    /**
     * The two companion view types get their own holders, and every other type is left to
     * BaseListAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DETAIL -> {
                GaldaRiaItemViewHolder(TelvaViaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            TYPE_HEADER -> {
                app.dalvero.SubHeaderViewHolder.Factory.create(parent)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Both the row type and the holder type must match. A pair that does not match falls
        // through to the base adapter's binding.
        if (item is HeaderItem && holder is HeaderViewHolder) {
            holder.binding.titleText.text = item.text
        } else if (item is TelvaViaItem && holder is GaldaRiaItemViewHolder) {
            val telvaVia = item.telvaVia!!.source
            // The source is read again from the row when the tap happens, not when the row is
            // bound.
            val onClick = {
                listener.onEntryAction(item.telvaVia!!.source)
            }

            // The click listener is set on every bind, which replaces any listener left from the
            // row this recycled holder showed before.
            holder.itemView.setOnClickListener { onClick() }

            // ステータスに応じて見た目を設定する
            when (telvaVia.entryStatus.ordinal) {
                2,
                3,
                -> {
                    // [新規]付箋表示、Checkマーク非表示
                    holder.binding.telvaviaStatus.visibility = View.VISIBLE
                    holder.binding.telvaviaCheck.visibility = View.GONE
                    holder.binding.name.setTextColor(
                        androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.black),
                    )
                    holder.binding.companyName.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            holder.itemView.context,
                            if (telvaVia.isResigned) R.color.gray_bdbdbd else R.color.gray_757575,
                        ),
                    )
                    holder.binding.departmentTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            holder.itemView.context,
                            if (telvaVia.isResigned) R.color.gray_bdbdbd else R.color.gray_757575,
                        ),
                    )
                }
                1 -> {
                    // [登録済]Checkマーク表示 / 新規付箋非表示
                    holder.binding.telvaviaStatus.visibility = View.GONE
                    holder.binding.telvaviaCheck.visibility =
                        View.VISIBLE
                    holder.binding.name.setTextColor(
                        androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.gray_state_disabled),
                    )
                    holder.binding.companyName.setTextColor(
                        androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.gray_state_disabled),
                    )
                    holder.binding.departmentTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.gray_state_disabled),
                    )
                }
                else -> {
                    holder.binding.telvaviaStatus.visibility = View.GONE
                    holder.binding.telvaviaCheck.visibility = View.GONE
                    holder.binding.name.setTextColor(
                        androidx.core.content.ContextCompat.getColor(holder.itemView.context, R.color.black),
                    )
                    holder.binding.companyName.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            holder.itemView.context,
                            if (telvaVia.isResigned) R.color.gray_bdbdbd else R.color.gray_757575,
                        ),
                    )
                    holder.binding.departmentTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            holder.itemView.context,
                            if (telvaVia.isResigned) R.color.gray_bdbdbd else R.color.gray_757575,
                        ),
                    )
                }
            }

            holder.binding.name.text = telvaVia.name.toString()
            // The resigned mark is set on every bind, so a recycled holder never keeps the mark of
            // an earlier card.
            holder.binding.resignedMark.visibility = if (telvaVia.isResigned) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.binding.companyName.text = telvaVia.companyName

            holder.binding.departmentTitle.text = telvaVia.departmentTitle.toString()

            // The picture is requested at size S for this card's id. The cache strategy is keyed
            // on the card's last-update time only when the exchange date is shown and that time
            // exists; otherwise the default strategy is used.
            imageLoader.loadRequestDrawable(
                ImageRequest(
                    telvaViaId = telvaVia.telvaViaId,
                    size = TelvaViaImageSize.S,
                    cacheUsingStrategy = if (showExchangeDate) {
                        telvaVia.lastUpdateTime?.let { lastUpdateTime ->
                            ImageRequest.CacheUsingStrategy.LastUpdatedStrategy(lastUpdateTime)
                        } ?: ImageRequest.CacheUsingStrategy.DefaultStrategy
                    } else {
                        ImageRequest.CacheUsingStrategy.DefaultStrategy
                    },
                ),
            ).into(holder.binding.image)
            // The owner group is only made visible here. With showDetails false, it keeps whatever
            // visibility the layout gives it.
            if (showDetails) {
                holder.binding.ownerInfoGroup.visibility = View.VISIBLE

                // The text is null when the card has no owner name. With hideSubtitle, the
                // department part is an empty string. Otherwise a department of Sales becomes "
                // (Sales)", and a card with no department passes null.
                holder.binding.ownerName.text =
                    telvaVia.ownerName?.let { exchangeUserName ->
                        UserNameFormatter.formatUserName(
                            exchangeUserName,
                            (if (hideSubtitle) "" else telvaVia.ownerDepartmentName?.let { " ($it)" }),
                        )
                    }

                // Set whenever details are shown, whatever showExchangeDate is, since that flag
                // only changes the image cache strategy.
                holder.binding.exchangeDate.text =
                    telvaVia.exchangeDateText(holder.itemView.resources)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * telvaVia stays null until addBizCards assigns it, and binding dereferences it with !!.
     */
    class TelvaViaItem : ListItems.ListItem {
        var telvaVia: SearchResultItem<GaldaRiaItem>? = null

        /**
         * With TYPE_DETAIL, onCreateViewHolder inflates the card layout for these rows.
         */
        override val viewType: Int = TYPE_DETAIL
    }

    /**
     * Holds its final title, computed in addBizCards, which is bound only into a HeaderViewHolder.
     */
    class HeaderItem(val text: String) : ListItems.ListItem {
        override val viewType: Int = TYPE_HEADER
    }
}
