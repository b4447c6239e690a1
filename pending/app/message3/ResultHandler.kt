package app.message3

import app.solberex.SolbeRexFragmentPresenter
import app.callbacks4.UserListPresenter
import app.handlers.ActivityActionThunk
import app.navigation2.UserListItem
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.MessageUser
import retrofit2.HttpException

/**
 * For kinds 0 and 1, `flag` is the search offset, where 0 means the first page. In the last branch
 * it is handed to searchFromCache.
 */
class ResultHandler(
    val flag: Int,
    val kind: Int,
    val owner: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val list = arg as List<MessageUser>
            with(owner as MessageUserAdditionPresenter) {
                activity.apply {
                    adapter.reset()
                    when {
                        // The empty state appears only for an empty first page. An empty later
                        // page just sets an empty item list after the reset.
                        flag == 0 && list.isEmpty() -> adapter.showEmpty(
                            R.drawable.empty_search,
                            R.string.message_to_selection_contact_list_empty_text,
                        )
                        else -> {
                            val items = toChipItems(list)
                            adapter.setItems(items)
                        }
                    }
                }
            }
            Unit
        }
        1 -> with(arg as Pair<*, *>) {
            val users = first as List<UserListItem>
            val error = second as Throwable?
            with(owner as UserListPresenter) {
                appendUsers(users)
                view.apply {
                    val isMaintenance =
                        flag == 0 && error is HttpException && error.code() == 503
                    if (isMaintenance)
                        context?.let {
                            androidx.appcompat.app.AlertDialog.Builder(it)
                        }?.apply {
                            setMessage(R.string.error_maintenance_message_text)
                            setPositiveButton(R.string.common_ok_text, null)
                        }?.show()

                    // Refresh is re-enabled whether or not an error occurred.
                    binding?.swipeRefreshLayout?.isEnabled = true
                }
            }
            Unit
        }
        else -> {
            arg as ApiError
            with(owner as SolbeRexFragmentPresenter) {
                if (isCachedQueryValid()) {
                    searchFromCache(flag)
                } else {
                    // When the cached query is not valid, the action is posted to the fragment's view
                    // instead of searching.
                    view.requireView().post { ActivityActionThunk(12, view).invoke() }
                }
            }
            // This branch returns true, while the others return Unit.
            true
        }
    }
}
