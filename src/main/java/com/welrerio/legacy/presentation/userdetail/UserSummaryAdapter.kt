/*
 * Feeds a RecyclerView for a user detail screen with five row kinds: a contact summary, a virtual
 * card with a shareable URL, a section label, an empty placeholder and ranked familiar-company
 * rows. Each ListItem carries a viewType from ItemType, and onCreateViewHolder uses it to build
 * the matching holder. onBindViewHolder binds only when the item class and holder class agree, and
 * otherwise defers to BaseListAdapter. User actions reach the single UserSummaryListener either
 * directly from click lambdas or through method references stored on the summary holder. The
 * shared ImageLoader is handed to holders that load card images and company logos.
 */
package com.welrerio.legacy.presentation.userdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.UserFamiliarCompany
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.UserProfileTel
import com.welrerio.domain.entity.hasPhoneNumber
import databinding.ItemColleagueBasicInformationVirtualCardBinding
import databinding.ItemFamiliarCompanyBinding
import databinding.ItemUserSummaryBinding
import app.util7.formatDate
import expiration.CountLimit
import expiration.ExpirationDate
import image.ImageLoader
import java.net.URI
import listadapter.BaseListAdapter
import listadapter.ListItems.ListItem
import app.toolbar.setThrottledClickListener
import timeformat.formattedDateTime
import userdetail.TelType
import app.userdetail.telvavia.EmailClickListener
import app.userdetail.telvavia.TelClickListener
import app.userdetail.telvavia.TelLongClickListener
import usersummary.UserSummaryViewHolder
import app.profile.model.ContentState
import app.profile.model.ViewState

/**
 * One listener and one image loader serve every row. Rows read the listener when they are bound,
 * so it must be ready before the first bind.
 */
class UserSummaryAdapter(
    private val imageLoader: ImageLoader,
    private val listener: UserSummaryListener,
) : BaseListAdapter() {

    /**
     * Inflates its own layout from the parent's context instead of receiving a binding. It keeps
     * the image loader so the bind step can load the card image without reaching back to the
     * adapter.
     */
    class VirtualCardViewHolder(
        parent: ViewGroup,
        val imageLoader: ImageLoader,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_colleague_basic_information_virtual_card, parent, false),
        ) {

        val binding: ItemColleagueBasicInformationVirtualCardBinding =
            ItemColleagueBasicInformationVirtualCardBinding.bind(itemView)

        /**
         * Captured once, at construction, from the layout's original tint. The Loaded branch
         * reapplies it after a NotLoaded bind on the same recycled holder has replaced it with the
         * disabled gray list.
         */
        val shareUrlButtonTint = ImageViewCompat.getImageTintList(binding.shareUrlButton)
    }

    /**
     * Every branch inflates with attachToRoot false, as RecyclerView requires. Any viewType not in
     * ItemType falls through to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ItemType.UserSummary -> {
                val binding = ItemUserSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UserSummaryViewHolder(binding)
            }
            ItemType.VirtualCard -> VirtualCardViewHolder(parent, imageLoader)
            ItemType.FamiliarCompany -> {
                val binding = ItemFamiliarCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UserDetailViewHolder(binding, imageLoader)
            }
            ItemType.FamiliarCompanyLabel -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_familiar_company_label, parent, false)
                // The label and empty rows are static layouts with no binding. No bind branch
                // matches them, so they reach super.onBindViewHolder.
                FamiliarCompanyLabelViewHolder(view)
            }
            ItemType.FamiliarCompanyEmpty -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_familiar_company_empty_text, parent, false)
                FamiliarCompanyEmptyViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }

    @Suppress("CyclomaticComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val listener = listener
        when {
            // Matching on both the item and the holder means a holder left from another viewType
            // is never cast to the wrong binding.
            item is UserSummaryItem && holder is UserSummaryViewHolder -> {
                val userName = item.userName
                // Bound references are built on each bind and are attached to the holder further
                // down.
                val telClickListener = listener::onTelTextClick
                val emailClickListener = listener::onEmailTextClick
                val telLongClickListener = listener::onTelTextLongClick
                val emailLongClickListener = listener::onEmailTextLongClick
                val emailAddress = item.email

                // 連絡先情報の生成
                with(holder.binding) {
                    val telUrl = item.profileTel
                    // All five phone areas are hidden first because the holder may be recycled.
                    // For example, if the previous row showed a mobile number and this user has
                    // only an extension, the mobile area would otherwise stay visible with the old
                    // number.
                    this.telEmptyArea.isVisible = false
                    this.telArea.isVisible = false
                    this.telExArea.isVisible = false
                    this.telPrivateMobileArea.isVisible = false
                    this.telMobileArea.isVisible = false
                    // Each of the four numbers below is independent: a null field leaves its area
                    // hidden, and a non-null one shows the area and wires click and long-click
                    // handlers with the matching TelType.
                    if (telUrl != null && telUrl.hasPhoneNumber()) {
                        // 電話番号が設定されている
                        telUrl.phoneNumber?.let {
                            val telType = TelType.Tel
                            this.telArea.isVisible = true
                            this.telArea.setOnClickListener(TelClickListener(holder, it, telType))
                            this.telArea.setOnLongClickListener(TelLongClickListener(holder, it, telType))
                            this.telValueText.text = it
                        }
                        // 内線が設定されている
                        telUrl.extensionNumber?.let {
                            val telType = TelType.TelExtension
                            this.telExArea.isVisible = true
                            this.telExArea.setOnClickListener(TelClickListener(holder, it, telType))
                            this.telExArea.setOnLongClickListener(TelLongClickListener(holder, it, telType))
                            this.telExValueText.text = it
                        }
                        telUrl.privateCellPhoneNumber?.let {
                            val telType = TelType.TelPrivateMobile
                            this.telPrivateMobileArea.isVisible = true
                            this.telPrivateMobileArea.setOnClickListener(TelClickListener(holder, it, telType))
                            this.telPrivateMobileArea.setOnLongClickListener(
                                TelLongClickListener(holder, it, telType),
                            )
                            this.telPrivateMobileValueText.text = it
                        }
                        telUrl.cellPhoneNumber?.let {
                            // 携帯番号が設定されている
                            val telType = TelType.TelMobile
                            this.telMobileArea.isVisible = true
                            this.telMobileArea.setOnClickListener(TelClickListener(holder, it, telType))
                            this.telMobileArea.setOnLongClickListener(TelLongClickListener(holder, it, telType))
                            this.telMobileValueText.text = it
                        }
                    } else {
                        // 電話番号が存在しない
                        this.telEmptyArea.isVisible = true
                    }

                    // The email row is always shown because email is a non-null String. Click
                    // handling carries the company and user names along with the address.
                    this.emailArea.isVisible = true
                    this.emailArea.setOnClickListener(EmailClickListener(holder, emailAddress, item.companyName, userName))
                    // The holder's emailLongClickListener is read when the long press happens, not
                    // at bind time, so it sees the reference stored below. Returning true consumes
                    // the event.
                    this.emailArea.setOnLongClickListener {
                        holder.emailLongClickListener?.invoke(emailAddress)
                        true
                    }
                    this.emailValueText.text = emailAddress
                }

                // クリックリスナをViewHolder側に保持
                with(holder) {
                    this.telClickListener = telClickListener
                    this.emailClickListener = emailClickListener
                    this.telLongClickListener = telLongClickListener
                    this.emailLongClickListener = emailLongClickListener
                }
            }
            item is VirtualCardItem && holder is VirtualCardViewHolder -> {
                val viewProperty = item.viewProperty
                val binding = holder.binding

                // Visibility of the updated-date text follows the view property on every bind,
                // whichever branch runs.
                binding.urlUpdatedDateText.isVisible = viewProperty.isInfoVisible
                when (viewProperty) {
                    is ViewState.Registered -> {
                        // userId is passed to onUserClick and, with the card id, loads the card
                        // image.
                        binding.content.setOnClickListener { listener.onUserClick(viewProperty.userId) }
                        binding.setIsClickable(true)
                        // Loads the card image by user id and card id into the main image.
                        // AvatarLoadListener receives the holder so the load result can act on
                        // this row.
                        holder.imageLoader.loadCardImage(viewProperty.userId, viewProperty.virtualCardId)
                            .listener(AvatarLoadListener(holder))
                            .into(binding.mainImage)
                    }
                    is ViewState.UnregisteredVirtualCard -> {
                        // An unregistered card clears the click listener and clickability that a
                        // Registered bind may have left on a recycled holder. No image is loaded
                        // here.
                        binding.content.setOnClickListener(null)
                        binding.content.isClickable = false
                    }
                }

                // The URL section has two states. Loaded enables the share and copy controls and
                // fills in the dates and counts; NotLoaded disables and clears them.
                when (val state = viewProperty.urlStatus) {
                    is ContentState.Loaded -> {
                        binding.urlText.isVisible = true
                        // URLとして解釈できない場合は null
                        val url = try {
                            val uri = URI(state.info.virtualCardUrl)
                            uri.host + uri.path
                        } catch (e: Exception) {
                            null
                        }
                        binding.urlText.text = url
                        binding.urlUnissuedText.isVisible = false
                        ImageViewCompat.setImageTintList(binding.shareUrlButton, holder.shareUrlButtonTint)
                        // The share button passes the full, unshortened URL through
                        // onCompanyNameClick. Clicks closer together than the 500 throttle value
                        // are dropped.
                        binding.shareUrlButton.setThrottledClickListener(500) {
                            listener.onCompanyNameClick(state.info.virtualCardUrl)
                        }
                        // The plain copy asks for a toast (needToast true). The copy that includes
                        // the company name and full name below passes false.
                        binding.copyUrlButton.setThrottledClickListener(500) {
                            listener.onUrlCopy(state.info.virtualCardUrl, true)
                        }
                        binding.signatureUrlCopyText.isEnabled = true
                        binding.copyUrlWithCompanyNameAndFullNameAndButton.setThrottledClickListener(500) {
                            listener.onUrlCopy(state.info.virtualCardUrl, false)
                        }
                        binding.signatureUrlCopyWithCompanyNameAndFullNameText.isEnabled = true
                        val context = binding.root.context
                        // The issued date-time is formatted with formatDate and inserted into the
                        // updated-date string resource.
                        binding.urlUpdatedDateText.text = context.getString(
                            R.string.user_detail_virtual_card_url_updated_date,
                            state.issuedDateTime.formatDate(),
                        )
                        // An unlimited expiration uses a fixed string. A limited one formats its
                        // date with the state's locale setting.
                        binding.expiredDatetimeText.text = context.getString(
                            R.string.virtual_card_common_url_share_expired_datetime,
                            when (val expirationDate = state.expirationDateTime) {
                                // Unlimited uses a fixed string. Limited formats its date with the
                                // state's locale setting.
                                ExpirationDate.Unlimited -> context.getString(R.string.virtual_card_common_bar_expiration_date_unlimited)
                                is ExpirationDate.Limited -> expirationDate.date.formattedDateTime(state.localeSetting)
                            },
                        )
                        binding.receiptTimesText.text = context.getString(
                            R.string.virtual_card_common_url_share_receipt_times,
                            when (val countLimit = state.maxReceivingCount) {
                                // An unlimited limit shows a fixed string. A limited one shows
                                // received over maximum, so 3 received with a limit of 10 reads
                                // "3/10".
                                CountLimit.CountUnlimited -> context.getString(R.string.virtual_card_common_bar_max_receiving_count_unlimited)
                                is CountLimit.CountLimited -> "${state.receivedCount}/${countLimit.count}"
                            },
                        )
                    }
                    is ContentState.NotLoaded -> {
                        // Everything the Loaded branch enables is undone here: listeners are
                        // removed, buttons are made unclickable, texts are disabled and the expiry
                        // and receipt texts are cleared. This stops a recycled holder from sharing
                        // or copying another card's URL.
                        binding.urlText.isVisible = false
                        binding.urlUnissuedText.isVisible = true
                        binding.shareUrlButton.setOnClickListener(null)
                        binding.shareUrlButton.isClickable = false
                        ImageViewCompat.setImageTintList(
                            binding.shareUrlButton,
                            ContextCompat.getColorStateList(binding.shareUrlButton.context, R.color.gray_state_disabled),
                        )
                        binding.copyUrlButton.setOnClickListener(null)
                        binding.copyUrlButton.isClickable = false
                        binding.signatureUrlCopyText.isEnabled = false
                        binding.copyUrlWithCompanyNameAndFullNameAndButton.setOnClickListener(null)
                        binding.copyUrlWithCompanyNameAndFullNameAndButton.isClickable = false
                        binding.signatureUrlCopyWithCompanyNameAndFullNameText.isEnabled = false
                        binding.expiredDatetimeText.text = null
                        binding.receiptTimesText.text = null
                    }
                }
                // Hands the state to the data-binding layout. executePendingBindings applies it
                // right away instead of on the next frame, so the row is complete before
                // RecyclerView lays it out.
                binding.setViewProperty(viewProperty)
                binding.executePendingBindings()
            }
            item is FamiliarCompanyItem && holder is UserDetailViewHolder -> {
                // rank is zero-based and is shown plus one, so the first company displays rank 1.
                val rank = item.rank
                val company = item.company
                val context = holder.itemView.context

                with(holder.itemView) {
                    // 項目押下を通知
                    setOnClickListener { listener.onCompanyClick(company) }
                }

                with(holder.binding) {
                    // ランク
                    companyRankText.text = context.getString(R.string.user_detail_rank_label_text, rank + 1)

                    // 会社名（null・空白の場合はハイフン表示）
                    val companyName = company.name
                    // A null, empty or whitespace-only name is shown as a hyphen.
                    companyNameText.text = if (companyName.isNullOrBlank()) "-" else company.name

                    // 最終交換日（nullの場合は common_unsure_text を表示）
                    val exchangeDate = company.lastExchangeDate?.let {
                        it.formatDate()
                    } ?: context.getString(R.string.common_unsure_text)
                    exchangeDateText.text = context.getString(R.string.user_detail_last_exchange_date_label_text, exchangeDate)

                    // 企業ロゴ
                    companyLogo.loadLogo(holder.imageLoader, CompanyId(company.id))

                    // 名刺枚数
                    bizCardsCountText.text = company.telvaViaCount.toString()
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * These values tie item classes to holders in onCreateViewHolder. They must stay distinct from
     * one another and from any viewTypes the base adapter handles, or a row would get the wrong
     * holder.
     */
    object ItemType {
        const val UserSummary = 798
        const val VirtualCard = 774
        const val FamiliarCompany = 777
        const val FamiliarCompanyEmpty = 778
        const val FamiliarCompanyLabel = 779
    }

    /**
     * Gathers every user action from all row kinds. URL actions receive the raw virtual card URL,
     * not the shortened text shown on screen.
     */
    interface UserSummaryListener {
        fun onUserClick(userId: UserId)
        fun onTelTextClick(phoneNumber: String, telType: TelType)
        fun onTelTextLongClick(phoneNumber: String, telType: TelType)
        fun onEmailTextClick(email: String, companyName: String?, userName: String?)
        fun onEmailTextLongClick(email: String)
        fun onCompanyNameClick(url: String)

        /**
         * needToast is true for the plain copy and false for the copy with company name and full
         * name.
         */
        fun onUrlCopy(url: String, needToast: Boolean)

        /**
         * よく名刺交換する会社の項目押下
         */
        fun onCompanyClick(company: UserFamiliarCompany)
    }

    /**
     * email is required, while companyName and profileTel may be null. A null profileTel shows the
     * empty phone area.
     */
    class UserSummaryItem(
        val userName: String,
        val companyName: String?,
        val profileTel: UserProfileTel?,
        val email: String,
    ) : ListItem {
        override val viewType: Int = ItemType.UserSummary
    }

    /**
     * The whole card row is driven by one ViewState, which supplies registration, visibility and
     * URL state.
     */
    class VirtualCardItem(val viewProperty: ViewState) : ListItem {
        override val viewType: Int = ItemType.VirtualCard
    }

    /**
     * よく名刺交換する会社のセクションラベル
     */
    class FamiliarCompanyLabelItem : ListItem {
        override val viewType: Int = ItemType.FamiliarCompanyLabel
    }

    /**
     * よく名刺交換する会社が１件も無い時の項目
     */
    class FamiliarCompanyEmptyItem : ListItem {
        override val viewType: Int = ItemType.FamiliarCompanyEmpty
    }

    /**
     * よく名刺交換する会社の項目
     */
    class FamiliarCompanyItem(
        // 順位（0始まり）
        val rank: Int,
        val company: UserFamiliarCompany,
    ) : ListItem {
        override val viewType: Int = ItemType.FamiliarCompany
    }

    /**
     * These holders only wrap static inflated views. Nothing is bound to them per position.
     */
    class FamiliarCompanyLabelViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FamiliarCompanyEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
