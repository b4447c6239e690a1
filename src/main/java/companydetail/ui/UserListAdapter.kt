package companydetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.toolbar.setVisible
import app.user.UserUseCase
import bindings.CompanyUserItemBinding
import com.welrerio.R
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.feature.companydetail.CompanyDetailState
import itemclick.SeeMoreItemModel
import listadapter.BaseListAdapter
import listadapter.ListItems.ListItem
import model.FamiliarUser

/**
 * 企業に所属する同僚ユーザーリストのアダプター
 */
class UserListAdapter(
    private val listener: UserClickListener,
    private val userUseCase: UserUseCase,
    private val setting: AdapterSetting
) : BaseListAdapter() {

    /**
     * Receives the user bound to the row that was tapped.
     */
    interface UserClickListener {
        fun onUserClick(user: CompanyFamiliarUser)
    }

    /**
     * The enabled flag is handed to every UserViewHolder as its showDivider value.
     */
    class AdapterSetting(val enabled: Boolean)

    class UserViewHolder(
        val binding: CompanyUserItemBinding,
        val showDivider: Boolean,
    ) : RecyclerView.ViewHolder(binding.root)

    class UserItem(val user: FamiliarUser) : ListItem {
        /**
         * View type 240 must match the case in onCreateViewHolder, or these items fall through to
         * the base adapter.
         */
        override fun getViewType() = 240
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

                // With no users the empty view is shown; rows are rebuilt only when at least one
                // user exists.
                if (familiarUsers.isEmpty()) {
                    showEmptyView(R.string.company_detail_colleague_list_empty_text, null, null)
                } else {
                    clearData()

                    familiarUsers.forEach {
                        items.add(UserItem(it))
                    }

                    // The whole list is replaced, so a full refresh is signalled rather than
                    // per-item changes.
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

        // Only a UserItem in a UserViewHolder is bound here; loading, empty and other base rows go
        // to the base adapter.
        if (item is UserItem && holder is UserViewHolder) {
            val user = item.user
            // The listener is set on every bind so a recycled row reports the user now shown in
            // it.
            holder.itemView.setOnClickListener(
                SeeMoreItemModel(
                    listener,
                    1,
                    user
                )
            )
            holder.binding.run {
                nameText.text = user.name
                departmentText.text = user.department
                positionText.text = user.position.text
                positionText.setVisible(user.position.isVisible)
                companyText.text = user.company.name
                statusView.setLevel(user.statusLevel)

                userUseCase.loadUserImage(user.imageUrl, userIcon)
            }
            // Divider visibility comes from the adapter setting, so all rows show or hide it
            // alike.
            holder.binding.divider.setVisible(holder.showDivider)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        240 -> DataBindingUtil.inflate<CompanyUserItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.company_detail_item_company_user, parent, false
        ).let {
            UserViewHolder(it, setting.enabled)
        }

        else -> super.onCreateViewHolder(parent, viewType)
    }
}
