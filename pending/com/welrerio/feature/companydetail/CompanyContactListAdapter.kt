/*
 * Shows a company's contacts as RecyclerView rows built from CompanyContactItemState values.
 * replaceItems wraps each state in a ContactItem, and its view type routes row creation and
 * binding to ContactViewHolder. Any other view type falls back to BaseListAdapter. While binding,
 * the adapter fills the row's text, icons and visibility, loads the owner icon through
 * userUseCase, and sends row, reaction and thread-count clicks to ContactListener.
 */
package com.welrerio.feature.companydetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompanyDetailItemCompanyContactBinding
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import app.user.UserUseCase
import com.welrerio.R
import companycontact.CompanyContactItemState
import companycontact.ContactViewHolder
import listadapter.BaseListAdapter
import listadapter.ListItems
import viewutil.setVisible

class CompanyContactListAdapter(
    private val userUseCase: UserUseCase,
    private val listener: ContactListener,
    private val contactDetailLauncher: ReactionState.ReactionResolver,
    private val threadCountLauncher: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
) : BaseListAdapter() {

    /**
     * Implemented by the host screen; each callback gets a single String taken from the bound
     * item.
     */
    interface ContactListener {
        fun onPhoneNumberClicked(phoneNumber: String)
        fun onEmailAddressClicked(emailAddress: String)
        fun onWebsiteClicked(website: String)
    }

    /**
     * Existing items are cleared. Each call appends one ContactItem per state and then redraws the
     * whole list.
     */
    fun replaceItems(items: List<CompanyContactItemState>) {
        this.items.clear()
        this.items.addAll(items.map { item ->
            ContactItem().apply { this.item = item }
        })

        notifyDataSetChanged()
    }

    /**
     * Only VIEW_TYPE_CONTACT is built here; every other view type is created by BaseListAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CONTACT -> {
                // attachToParent is false because RecyclerView adds the row view itself, and
                // attaching it here as well would add the view twice.
                val binding = DataBindingUtil.inflate<CompanyDetailItemCompanyContactBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.company_detail_item_company_contact,
                    parent,
                    false,
                )

                with(binding) {
                    ContactViewHolder(binding)
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type comes from the item at this position, so the cast below holds only while
        // ContactItem is the one item class that reports VIEW_TYPE_CONTACT.
        when (getItemViewType(position)) {
            VIEW_TYPE_CONTACT -> {
                val item = (items[position] as ContactItem).item
                // These lambdas capture this position's item. A recycled holder therefore reports
                // the state it was most recently bound to, not the state it showed before.
                val onContactClick = { listener.onPhoneNumberClicked(item.id) }
                val onReactionClick = { listener.onEmailAddressClicked(item.id) }
                val onMessageThreadCountClick = { listener.onWebsiteClicked(item.id) }

                val binding = (holder as ContactViewHolder).binding
                // Click listeners are set again on every bind, which replaces any listener left on
                // a recycled row.
                binding.root.setOnClickListener { onContactClick() }
                binding.reactionArea.setOnClickListener { onReactionClick() }
                userUseCase.loadUserIcon(binding.contactOwnerIconView, item.ownerUserId, item.ownerIconUrl)
                binding.contactOwnerNameView.text = item.ownerName
                binding.contactTypeNameView.setText(item.contactType.labelResId)
                binding.contactTypeIconView.setImageResource(item.contactType.iconResId)
                binding.contactDateView.text = item.dateText
                binding.contactMemoView.text = item.memo
                // GONE removes the indicator from the layout, so it takes up no space when hidden.
                binding.indicatorView.visibility = if (item.isIndicatorVisible) View.VISIBLE else View.GONE

                // リアクション欄と区切り線はリアクションの有無で表示を切り替える
                when (val reactionState = item.reactionState) {
                    is ReactionState.Hidden -> {
                        binding.reactionArea.visibility = View.GONE
                        binding.reactionDivider.visibility = View.GONE
                    }

                    is ReactionState.Shown -> {
                        binding.reactionArea.visibility = View.VISIBLE
                        binding.reactionDivider.visibility = View.VISIBLE
                        // Text is written only in the shown case; a hidden reaction area keeps
                        // whatever text it had from an earlier bind.
                        binding.reactionTextView.text = reactionState.text
                    }
                }

                val messageThreadCount = item.messageThreadCount
                binding.messageThreadCountArea.setVisible(messageThreadCount.isVisible)
                binding.messageThreadCountView.text = messageThreadCount.countText
                binding.messageThreadCountArea.setOnClickListener { onMessageThreadCountClick() }
                // Forces pending binding work to run now, so the row is measured with the values
                // just set and not on a later frame.
                binding.executePendingBindings()
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Wraps one state for the list. `item` is assigned right after construction in replaceItems,
     * and reading it before that throws UninitializedPropertyAccessException.
     */
    class ContactItem : ListItems.ListItem {

        lateinit var item: CompanyContactItemState

        override fun viewType() = VIEW_TYPE_CONTACT
    }

    companion object {
        /**
         * The only view type this adapter creates and binds itself.
         */
        private const val VIEW_TYPE_CONTACT = 1
    }
}
