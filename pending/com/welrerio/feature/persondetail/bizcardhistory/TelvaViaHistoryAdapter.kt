package com.welrerio.feature.persondetail.bizcardhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.model.TelvaViaHistory
import app.navigation2.CardIdHolder
import com.welrerio.domain.model.EightSource
import com.welrerio.domain.model.ExchangeSource
import com.welrerio.domain.model.ZalmeBexSource
import databinding.PersonDetailItemTelvaViaHistoryBinding
import header.HeaderViewHolder
import app.dalvero.SubHeaderViewHolder
import app.personhistory.EmitAction
import app.personhistory.RelatedUserViewModel
import app.personhistory.ViewModelOrTagAction
import app.personhistory.UserIconViewModel
import app.personhistory.UserListViewModel
import app.image.ImageLoader
import app.telvavia.cache.ImageRequest
import listadapter.BaseListAdapter
import listadapter.ListItems
import me.MeRepositoryImpl

class TelvaViaHistoryAdapter(
    private val activity: FragmentActivity,
    private val imageLoader: ImageLoader,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val userSession: MeRepositoryImpl,
    private val onHistoryItemClickListener: TelvaViaHistoryViewHolder.OnHistoryItemClickListener
) : BaseListAdapter() {

    class HistoryItem(val history: TelvaViaHistory) : ListItems.ListItem {
        /**
         * This number must match the branches in onCreateViewHolder and onBindViewHolder. Any
         * other value falls through to the superclass.
         */
        override val viewType: Int get() = 2
    }

    class SubHeaderItem(val title: String) : ListItems.ListItem {
        /**
         * This must stay distinct from HistoryItem's 2, because view types choose both the holder
         * and the casts in onBindViewHolder.
         */
        override val viewType: Int get() = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SubHeaderViewHolder.Factory.create(parent)
            2 -> {
                TelvaViaHistoryViewHolder(
                    parent,
                    activity,
                    imageLoader,
                    viewModelFactory,
                    userSession.getUserId(),
                    onHistoryItemClickListener
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val item = items[position] as SubHeaderItem
                holder as HeaderViewHolder
                with(holder) {
                    binding.titleText.text = item.title
                }
            }
            2 -> {
                val item = items[position] as HistoryItem
                holder as TelvaViaHistoryViewHolder
                with(holder) {
                    val history = item.history

                    binding.companyNameText.text = history.companyName
                    binding.departmentTitleText.text = history.departmentTitle.toString()

                    binding.resignedLabel.visibility = if (history.isResigned) View.VISIBLE else View.GONE
                    // Resigned histories use one gray colour for both the company and the
                    // department text.
                    val historyTextColor = ContextCompat.getColor(itemView.context, if (history.isResigned) R.color.gray_bdbdbd else R.color.black)
                    binding.companyNameText.setTextColor(historyTextColor)
                    binding.departmentTitleText.setTextColor(historyTextColor)

                    with(itemView.context) {
                        val cardIdHolders = history.sources
                        val bizCardsFromExchange = cardIdHolders.filterIsInstance<ExchangeSource>()
                        val bizCardsFromPersonnelChange = cardIdHolders.filterIsInstance<ZalmeBexSource>()
                        val bizCardsFromEight = cardIdHolders.filterIsInstance<EightSource>()

                        // One source type is shown per history. The order of these branches sets
                        // the precedence: exchange, then personnel change, then Eight. With no
                        // sources of any of these types, nothing is bound.
                        when {
                            bizCardsFromExchange.isNotEmpty() -> {
                                Pair(getString(R.string.person_detail_biz_card_history_exchange_date_text), bizCardsFromExchange)
                            }
                            bizCardsFromPersonnelChange.isNotEmpty() -> {
                                Pair(getString(R.string.telvavia_history_personnel_change_label_text), bizCardsFromPersonnelChange)
                            }
                            bizCardsFromEight.isNotEmpty() -> {
                                Pair(getString(R.string.telvavia_history_eight_label_text), bizCardsFromEight)
                            }
                            else -> null
                        }?.also { (title, sources) ->
                            binding.sourceTypeText.text = title
                            // Only the first five sources are shown until "more" is tapped
                            if (sources.size > 5) {
                                bindSources(sources.take(5))
                                binding.sourceMoreText.visibility = View.VISIBLE
                                // The count is the hidden remainder. For example, 8 sources show 5
                                // here and "more" reports 3. The same number selects the plural
                                // form.
                                binding.sourceMoreText.text = resources.getQuantityString(R.plurals.telvavia_history_exchange_date_more_text, sources.size - 5, sources.size - 5)
                                // Tapping "more" rebinds the full list through bindSources. This
                                // rebuilds the controller and adapter.
                                binding.sourceMoreText.setOnClickListener { bindSources(sources) }
                            } else {
                                binding.sourceMoreText.visibility = View.GONE
                                bindSources(sources)
                            }
                        }
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    class TelvaViaHistoryViewHolder(parent: ViewGroup,
                                   activity: FragmentActivity,
                                   val imageLoader: ImageLoader,
                                   val viewModelFactory: ViewModelProvider.Factory,
                                   val meUserId: String,
                                   val listener: OnHistoryItemClickListener) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.person_detail_item_biz_card_history, parent, false)) {

        /**
         * These are lazy and held per view holder. Only the view model for a type actually bound
         * gets created, and it is reused across rebinds.
         */
        val exchangeSourceController by lazy { EmitAction(activity, 0, this)() as UserIconViewModel }
        val personnelChangeController by lazy { RelatedUserViewModel() }
        val eightSourceController by lazy { ViewModelOrTagAction(activity, 0, this)() as UserListViewModel }

        val binding = PersonDetailItemTelvaViaHistoryBinding.bind(itemView)

        /**
         * Callers must pass a non-empty list. An empty list throws IllegalArgumentException, so
         * the mainSource selection below never yields null.
         */
        fun bindSources(cardIdHolders: List<CardIdHolder>) {
            val bizCardsFromExchange = cardIdHolders.filterIsInstance<ExchangeSource>()
            val bizCardsFromPersonnelChange = cardIdHolders.filterIsInstance<ZalmeBexSource>()
            val bizCardsFromEight = cardIdHolders.filterIsInstance<EightSource>()
            // Prefer the exchange made by the current user
            val mainSource: CardIdHolder = when {
                bizCardsFromExchange.isNotEmpty() -> bizCardsFromExchange.firstOrNull { it.ownerId == meUserId } ?: bizCardsFromExchange.first()
                bizCardsFromPersonnelChange.isNotEmpty() -> bizCardsFromPersonnelChange.first()
                bizCardsFromEight.isNotEmpty() -> bizCardsFromEight.first()
                else -> throw IllegalArgumentException("main history source is null")
            }

            // The casts rely on every caller passing sources of a single type. onBindViewHolder
            // does this by handing over only one filtered group.
            val viewModel = when (mainSource) {
                is ExchangeSource -> exchangeSourceController
                    .also { it.relatedUsers = cardIdHolders as List<ExchangeSource> }
                is ZalmeBexSource -> personnelChangeController
                    .also { it.users = cardIdHolders as List<ZalmeBexSource> }
                is EightSource -> eightSourceController
                    .also { it.relatedUsers = cardIdHolders as List<EightSource> }
                else -> throw IllegalArgumentException("unknown history source")
            }

            // Only the main source's card image is loaded, at size M, even when several sources
            // are listed.
            imageLoader
                .loadRequestDrawable(ImageRequest(mainSource.cardId, TelvaViaImageSize.M))
                .into(binding.telvaViaImageView)
            // The click reports the main source's card id, not the ids of the other listed
            // sources.
            binding.telvaViaImageView.setOnClickListener { listener.onItemClick(TelvaViaId(mainSource.cardId)) }

            // Each bind creates a new controller and replaces the RecyclerView adapter, so nothing
            // from an earlier bind is reused.
            val controller = TelvaViaHistoryEpoxyController(viewModel)
            binding.recyclerView.adapter = controller.adapter
            controller.setData(cardIdHolders)
        }

        interface OnHistoryItemClickListener {
            fun onItemClick(telvaViaId: TelvaViaId)
        }
    }
}
