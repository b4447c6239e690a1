package mellafen

import com.welrerio.R
import com.welrerio.domain.entity.MessageUser

class SearchResultHandler(private val presenter: ColleaguePresenter, private val requestPageNumber: Int) : (List<MessageUser>) -> Unit {
    override fun invoke(messageUsers: List<MessageUser>) {
        // 正常にレスポンスが返ってきた場合のみローディングセルを削除する
        with(presenter.fragment) {
            adapter.removeLoading()
            when {
                // The empty view appears only when the first page is empty. An empty later page
                // adds nothing and keeps earlier rows.
                requestPageNumber == 0 && messageUsers.isEmpty() -> {
                    adapter.showEmpty(R.drawable.empty_search, R.string.message_to_selection_contact_list_empty_text)
                }
                else -> {
                    adapter.addUsers(this@SearchResultHandler.presenter.toUserModels(messageUsers))
                }
            }
        }
    }
}
