package app.handlers

import app.navigation2.UserListItem
import js.Colleague

class SelectColleagueAction(
    val adapter: ColleagueAdapter,
    val userModel: UserListItem
) : () -> Unit {

    override fun invoke() {
        val activity = adapter.listener
        val user = userModel.user
        val colleague = Colleague(user.id, user.name, user.departmentName)
        // Requests the opposite of the row's current checked state, toggling the selection.
        activity.presenter.updateSelectedColleague(colleague, !userModel.expanded)
    }
}
