/*
 * Screen operations the reaction list presenter calls; its observer uses the user, empty,
 * paging-stop, retry and dialog operations.
 */
package app.message3

import app.message.common.MessageUserModel

interface ReactionListView {

    fun initViews()

    fun showLoadingMore()

    fun stopPaging()

    fun showRetryState()

    fun showEmptyState()

    fun showErrorDialog()

    fun clear()

    fun showUsers(users: List<MessageUserModel>)

    fun showContent()

}
