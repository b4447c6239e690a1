package app.callbacks4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.solberex.screen.DeferredAction
import app.callbacks2.ResultDispatcher
import app.handlers.SectionClickListener
import app.layoutbinding.AddInvitationBinding
import app.listeners2.ClickActionHandler
import app.navigation2.UserListItem
import app.ui.list.BaseListAdapter
import listadapter.ListItems
import app.user.UserUseCase
import app.userlist.binding.ItemViewHolder
import app.userlist.binding.UserSearchBinding
import app.dalvero.SubHeaderViewHolder
import app.follow.FollowCountState
import androidx.viewbinding.ViewBindings as ViewFinder
import app.viewbinding.UserlistItemInvitationBinding
import app.virtualcard.share.MfaClickListener
import com.welrerio.R
import com.welrerio.domain.entity.Invitation
import twilio.TwilioVoiceChecker

/**
 * UserListFragmentのAdapter
 */
internal class UserListAdapter(
        val fragment: Fragment,
        val isLean: Boolean,
        private val listener: UserListFragment,
        private val userUseCase: UserUseCase,
        private val twilioRepository: TwilioVoiceChecker
) : BaseListAdapter() {
    /**
     * Resolved once at construction, so the fragment must be attached here. isLean is fixed, so
     * the hint never changes for this adapter.
     */
    private val queryHint: String =
        (if (isLean) {
            R.string.user_list_search_placeholder_lean_text
        } else {
            R.string.user_list_search_placeholder_text
        }).let { fragment.getString(it) }


    /**
     * Click callbacks for every row type. UserListFragment supplies them.
     */
    interface Listener {
        /**
         * ユーザアイテムがクリックされた場合のコールバック
         */
        fun onUserItemClick(user: UserListItem)

        /**
         * ユーザアイテムのフォロー中の数がクリックされた場合のコールバック
         */
        fun onFollowCountClick()

        /**
         * ユーザアイテムのメッセージボタンがクリックされた場合のコールバック
         */
        fun onMailButtonClick(user: UserListItem)

        /**
         * ユーザアイテムの電話ボタンがクリックされた場合のコールバック
         */
        fun onCallButtonClick(user: UserListItem)

        /**
         * ユーザアイテムの一番上に表示する検索ボタンをクリックされた場合のコールバック
         */
        fun onSearchItemClick()
    }

    /**
     * Section title row. A null title shows as empty text.
     */
    internal class SubHeaderItem(
        val title: String?
    ) : ListItems.ListItem {
        override fun viewType(): Int = VIEW_TYPE_SUB_HEADER
    }

    internal class UserItem(
        override val userModel: UserListItem
    ) : ListItems.ListItem, UserModelHolder {
        override fun viewType(): Int = VIEW_TYPE_USER
    }

    object SearchItem : ListItems.ListItem {
        override fun viewType(): Int = VIEW_TYPE_SEARCH
    }

    /**
     * Lets bind read the user from the own-user and other-user items the same way.
     */
    internal interface UserModelHolder {
        val userModel: UserListItem
    }

    /**
     * Both fields are lateinit. They must be set before this row is bound, or reading them throws
     * UninitializedPropertyAccessException.
     */
    internal class MeItem : ListItems.ListItem, UserModelHolder {
        override lateinit var userModel: UserListItem
        lateinit var count: FollowCount

        override fun viewType(): Int = VIEW_TYPE_ME
    }

    internal class InvitationItem(
        val invitation: Invitation
    ) : ListItems.ListItem {
        override fun viewType(): Int = VIEW_TYPE_INVITATION
    }

    /**
     * visible drives only the badge. The row itself is always shown.
     */
    internal class AddInvitationItem : ListItems.ListItem {
        override fun viewType(): Int = VIEW_TYPE_ADD_INVITATION
        var visible: Boolean = false
    }

    internal class AddInvitationViewHolder(val binding: AddInvitationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Updates every MeItem in place and redraws only those positions. With no MeItem in the list
     * nothing is changed or notified.
     */
    fun updateFollowCount(count: FollowCount) {
        items.forEachIndexed { idx, item ->
            if (item is MeItem) {
                item.count = count
                notifyItemChanged(idx)
            }
        }
    }

    /**
     * The follow count store's state on the own-user row: hidden when following is not available
     * (Idle), a recommendation to follow while the count is zero, the count otherwise, and unknown
     * while it loads or failed.
     */
    fun updateFollowingCount(state: FollowCountState?) {
        updateFollowCount(
            when (state) {
                FollowCountState.Idle -> FollowCount.Hidden
                is FollowCountState.Count -> if (state.isZero) FollowCount.Recommend else FollowCount.Following(state.count)
                FollowCountState.Loading, FollowCountState.Error, null -> FollowCount.Unknown
            }
        )
    }

    /**
     * Each view type maps to one holder class. onBindViewHolder casts by the same type, so both
     * when blocks must stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SEARCH -> {
                UserSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { UserViewHolder2(it)}
            }

            // The own row and other users share one layout and holder. Their differences are
            // applied in onBindViewHolder.
            VIEW_TYPE_ME, VIEW_TYPE_USER -> {
                UserViewHolder.DEFAULT_FLAGS
                        .let {
                            val view = LayoutInflater.from(parent.context)
                                    .inflate(R.layout.main_userlist_item_user_tab, parent, false)
                            // 見つからなかった必須ViewのID
                            var missingId = R.id.callButton
                            val callButton = ViewFinder.findChildViewById(view, R.id.callButton) as ImageView?
                            if (callButton != null) {
                                missingId = R.id.departmentNameText
                                val departmentNameText = ViewFinder.findChildViewById(view, R.id.departmentNameText) as TextView?
                                if (departmentNameText != null) {
                                    missingId = R.id.followingCountIcon
                                    val followingCountIcon = ViewFinder.findChildViewById(view, R.id.followingCountIcon) as ImageView?
                                    if (followingCountIcon != null) {
                                        missingId = R.id.followingCountText
                                        val followingCountText = ViewFinder.findChildViewById(view, R.id.followingCountText) as TextView?
                                        if (followingCountText != null) {
                                            missingId = R.id.messageButton
                                            val messageButton = ViewFinder.findChildViewById(view, R.id.messageButton) as ImageView?
                                            if (messageButton != null) {
                                                missingId = R.id.titleNameText
                                                val titleNameText = ViewFinder.findChildViewById(view, R.id.titleNameText) as TextView?
                                                if (titleNameText != null) {
                                                    missingId = R.id.user_container
                                                    // user_container must exist but is not kept in the
                                                    // binding.
                                                    if ((ViewFinder.findChildViewById(view, R.id.user_container) as LinearLayout?) != null) {
                                                        missingId = R.id.userIcon
                                                        val userIcon = ViewFinder.findChildViewById(view, R.id.userIcon) as ImageView?
                                                        if (userIcon != null) {
                                                            missingId = R.id.userNameText
                                                            val userNameText = ViewFinder.findChildViewById(view, R.id.userNameText) as TextView?
                                                            if (userNameText != null) {
                                                                // Reached only when every required view was found.
                                                                return@let UserViewHolder(
                                                                        ItemViewHolder(
                                                                            view as ConstraintLayout,
                                                                            callButton,
                                                                            departmentNameText,
                                                                            followingCountIcon,
                                                                            followingCountText,
                                                                            messageButton,
                                                                            titleNameText,
                                                                            userIcon,
                                                                            userNameText
                                                                        ),
                                                                        userUseCase,
                                                                        twilioRepository
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Fails at inflation instead of on bind, naming the absent view by
                            // resource name.
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        }
            }

            VIEW_TYPE_SUB_HEADER -> {
                SubHeaderViewHolder.Factory.create(parent)
            }

            VIEW_TYPE_INVITATION -> {
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_userlist_item_invitation, parent, false)
                        .let { view ->
                            var missingId = R.id.emailText
                            val emailText = ViewFinder.findChildViewById(view, R.id.emailText) as TextView?
                            if (emailText != null) {
                                missingId = R.id.statusText
                                val statusText = ViewFinder.findChildViewById(view, R.id.statusText) as TextView?
                                if (statusText != null) {
                                    missingId = R.id.user_icon
                                    if ((ViewFinder.findChildViewById(view, R.id.user_icon) as ImageView?) != null) {
                                        return@let InvitationViewHolder(
                                                UserlistItemInvitationBinding(view as FrameLayout, emailText, statusText)
                                        )
                                    }
                                }
                            }
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        }
            }

            VIEW_TYPE_ADD_INVITATION -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_userlist_item_add_invitation, parent, false)
                    .let { view ->
                        var missingId = R.id.icon
                        if ((ViewFinder.findChildViewById(view, R.id.icon) as ImageView?) != null) {
                            missingId = R.id.invitationBadge
                            // Kept as a plain View because bind only toggles its visibility.
                            val invitationBadge = ViewFinder.findChildViewById<android.view.View>(view, R.id.invitationBadge)
                            if (invitationBadge != null) {
                                missingId = R.id.invitationLabel
                                if ((ViewFinder.findChildViewById(view, R.id.invitationLabel) as LinearLayout?) != null) {
                                    return@let AddInvitationViewHolder(
                                            AddInvitationBinding(view as ConstraintLayout, invitationBadge)
                                    )
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on view type, not item class. The item casts below throw if an item's
        // viewType and class disagree.
        when (getItemViewType(position)) {
            VIEW_TYPE_ME -> {
                (items[position] as MeItem).let { meItem ->
                    (holder as UserViewHolder).bind(
                            userModel = meItem.userModel,
                            isLean = isLean,
                            onUserItemClick = listener::onUserItemClick,
                            onCallButtonClick = null,
                            onMailButtonClick = null,
                            onFollowCountClick =  listener::onFollowCountClick
                    )
                    // Runs after bind, so the fixed own-name label replaces the user name bind
                    // just set.
                    holder.binding.run {
                        labelFour.setText(R.string.user_list_me_name_text)

                        // Hidden uses isGone for both views. Every other state shows both the icon
                        // and the label.
                        meItem.count.let { count ->
                            val label = labelTwo
                            val icon = iconTwo
                            with (holder.itemView) {
                                when (count) {
                                    FollowCount.Hidden -> {
                                        icon.isGone = true
                                        label.isGone = true
                                    }
                                    is FollowCount.Following -> {
                                        icon.isVisible = true
                                        label.let {
                                            it.isVisible = true
                                            // For example, Following(12) passes "12" as the format
                                            // argument.
                                            it.text = context.getString(
                                                    R.string.follow_management_common_following_colleagues_count_text,
                                                    count.count.toString()
                                            )
                                        }
                                    }
                                    // Unknown reuses the count text with "-" in place of the
                                    // number.
                                    FollowCount.Unknown -> {
                                        icon.isVisible = true
                                        label.let {
                                            it.isVisible = true
                                            it.text = context.getString(
                                                    R.string.follow_management_common_following_colleagues_count_text,
                                                    "-"
                                            )
                                        }
                                    }

                                    // Shows a fixed prompt instead of a count.
                                    FollowCount.Recommend -> {
                                        // おすすめの人フォローしよう
                                        icon.isVisible = true
                                        label.let {
                                            it.isVisible = true
                                            it.text = context.getString(R.string.follow_management_common_recommend_follow_colleague_text)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Other users get call and mail callbacks but no follow-count click.
            VIEW_TYPE_USER -> {
                (items[position] as UserItem).let { userItem ->
                    (holder as UserViewHolder).bind(
                        userModel = userItem.userModel,
                        isLean = isLean,
                        onUserItemClick = listener::onUserItemClick,
                        onCallButtonClick = listener::onCallButtonClick,
                        onMailButtonClick = listener::onMailButtonClick,
                        onFollowCountClick = null
                    )
                }
            }

            VIEW_TYPE_SEARCH -> {
                (holder as UserViewHolder2).binding.run {
                    searchView.queryHint = queryHint
                    // 検索欄自体はフォーカスさせず、タップで検索画面へ遷移させる
                    val searchText: AutoCompleteTextView = searchView.findViewById(R.id.search_src_text)
                    searchText.isFocusable = false
                    // Set on every bind, replacing the listener from a recycled holder.
                    searchText.setOnClickListener(SectionClickListener(6, listener::onSearchItemClick))
                }
            }

            VIEW_TYPE_SUB_HEADER -> {
                (holder as SubHeaderViewHolder).binding.titleText.text = (items[position] as SubHeaderItem).title
            }

            VIEW_TYPE_INVITATION -> {
                (holder as InvitationViewHolder).run {
                    (items[position] as InvitationItem).invitation.let { invitation ->
                        itemView.setOnClickListener(MfaClickListener(
                            ResultDispatcher(7, this@UserListAdapter),
                            2,
                            invitation
                        ))
                        binding.emailText.text = invitation.email

                        // Shown as expired when isExpired is true, otherwise as pending.
                        binding.statusText.setText(
                                if (invitation.isExpired) {
                                    R.string.user_list_invitation_expired_text
                                } else {
                                    R.string.user_list_invitation_pending_text
                                })
                    }
                }
            }

            VIEW_TYPE_ADD_INVITATION -> {
                (holder as AddInvitationViewHolder).run {
                    (items[position] as AddInvitationItem).let { item ->
                        itemView.setOnClickListener(ClickActionHandler(5, DeferredAction(9, this@UserListAdapter)))
                        // The badge follows item.visible, so rebinding after changing it updates
                        // the badge.
                        binding.invitationBadge.isVisible = item.visible
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Each value must be distinct. They are keys shared by each item's viewType() and both when
     * blocks.
     */
    companion object {
        const val VIEW_TYPE_ME = 2
        const val VIEW_TYPE_USER = 4
        const val VIEW_TYPE_SEARCH = 1
        const val VIEW_TYPE_SUB_HEADER = 3
        const val VIEW_TYPE_INVITATION = 5
        const val VIEW_TYPE_ADD_INVITATION = 6
    }
}
