/*
 * Lists the company's familiar users. updateState turns each CompanyDetailState into list
 * contents: while loading it clears the list and shows a loading footer, with no users it shows an
 * empty view, and otherwise it adds one UserItem per user and then refreshes. View type 240 links
 * UserItem to UserViewHolder, which this adapter inflates and fills itself, while other types go
 * to BaseListAdapter.
 */
package companydetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.toolbar.setVisible
import app.user.UserUseCase
import app.binding.UserRankBinding
import app.companydetail4.CompanyFamiliarUserItemViewProperty
import com.welrerio.R
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.feature.companydetail.CompanyDetailState
import listadapter.BaseListAdapter
import listadapter.ListItems.ListItem
import familiaruser.CompanyFamiliarUserItem

/**
 * 企業に所属する同僚ユーザーリストのアダプター
 */
class UserListAdapter(
    private val listener: UserClickListener,
    private val userUseCase: UserUseCase,
    private val setting: AdapterSetting
) : BaseListAdapter() {

    interface UserClickListener {
        fun onUserClick(user: CompanyFamiliarUser)
    }

    /**
     * The enabled flag is read only when a row holder is created, where it becomes that row's
     * divider visibility.
     */
    class AdapterSetting(val enabled: Boolean)

    class UserViewHolder(
        val binding: UserRankBinding,
        val showDivider: Boolean,
    ) : RecyclerView.ViewHolder(binding.root)

    class UserItem(val user: CompanyFamiliarUserItem) : ListItem {
        /**
         * This must match the case in onCreateViewHolder, or these items fall through to the base
         * adapter's view creation.
         */
        override fun viewType() = 240
    }

    /**
     * ステートに応じてアイテムを差し替えます。
     */
    fun updateState(state: CompanyDetailState) {
        when (state) {
            is CompanyDetailState.LoadingState -> {
                clearData()
                showLoadingFooter()
            }

            is CompanyDetailState.ContentState -> {
                val familiarUsers = state.items

                if (familiarUsers.isEmpty()) {
                    showEmptyView(R.string.company_detail_colleague_list_empty_text, null, null)
                } else {
                    clearData()

                    familiarUsers.forEach {
                        // The cast fails for any element that is not a CompanyFamiliarUserItem.
                        items.add(UserItem(it as CompanyFamiliarUserItem))
                    }

                    // A full refresh, because the whole list was rebuilt rather than changed item
                    // by item.
                    notifyDataSetChanged()
                }
            }

            is CompanyDetailState.ApiErrorState -> {
            }

            is CompanyDetailState.NetworkErrorState -> {
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Both checks are needed because base-adapter items, such as the loading footer or empty
        // view, share these positions; they go to the base binding.
        if (item is UserItem && holder is UserViewHolder) {
            val user = item.user
            holder.itemView.setOnClickListener(user.userClickListener)
            holder.binding.run {
                // Rank, name, department, exchange date and card count of the layout's row.
                footer.text = user.rankText
                subtitle.text = user.name
                countLabel.text = user.familiarUser.mainDepartment.name
                // The exchange date text is derived from the familiar user through a resource
                // provider on the row's own context.
                title.text = CompanyFamiliarUserItemViewProperty.ExchangeDateText(
                    user.familiarUser,
                    CompanyFamiliarUserItemViewProperty.ResourceProvider(root.context)
                ).text
                bizCardsCount.showCount(user.ownedBizCardsCount)

                // The image loads on every bind, so a recycled row gets the picture for the user
                // it now shows.
                userUseCase.loadUserImage(user.id, icon)
            }
            holder.binding.divider.setVisible(holder.showDivider)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        240 -> DataBindingUtil.inflate<UserRankBinding>(
            LayoutInflater.from(parent.context),
            R.layout.company_detail_item_company_user, parent, false
        ).let {
            UserViewHolder(it, setting.enabled)
        }

        else -> super.onCreateViewHolder(parent, viewType)
    }
}
