package app.callbacks2

import app.navigation2.UserListItem
import com.welrerio.R
import search.AdvancedSearchSelectOwnerPresenter

class OwnerListCallback(
    val owner: AdvancedSearchSelectOwnerPresenter,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * A non-empty list is shown. An empty list shows the empty state only in mode 0, and other
     * modes leave the screen as it is.
     */
    override fun invoke(o: Any?): Any? {
        val userModels = o as List<UserListItem>
        val ownerActivity = owner.activity
        if (userModels.isNotEmpty()) {
            ownerActivity.addUsers(userModels)
        } else if (mode == 0) {
            val adapter = ownerActivity.adapter
            adapter.showEmptyState(R.drawable.empty_search, R.string.advanced_search_select_owner_search_empty_text)
        }
        return Unit
    }
}
