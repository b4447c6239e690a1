package app.handlers

import app.navigation2.UserListItem
import app.handlers.DetailSubcomponent.ColleaguePage as UserListPage

// Marks each loaded user as selected or not and feeds the result into the colleague list.
class ColleagueListUpdater(
  val owner: MellaFenPresenter,
  val mode: Int
) : (Any?) -> Any {

  override fun invoke(result: Any?): Any {
    // Any result other than a UserListPage throws ClassCastException.
    val page = result as UserListPage
    val users = page.data
    val presenter = owner
    val selectedColleagues = presenter.selectedColleagues
    val mapped = users.map { user ->
      val selected = selectedColleagues.any { it.userId == user.id }
      UserListItem(user, selected)
    }

    val view = presenter.activity
    // Only mode 0 pushes the selection to the view and can show the empty state; other modes just
    // append.
    if (mode == 0) {
      view.updateSelectedColleagues(presenter.selectedColleagues)
    }

    if (mapped.isNotEmpty()) {
      val adapter = view.adapter
      val adapterItems = adapter.items
      // Items are appended, never cleared, so an empty page outside mode 0 leaves the list
      // unchanged.
      adapterItems.addAll(mapped.map { ColleagueAdapter.UserItem(it) })
      adapter.notifyDataSetChanged()
    } else if (mode == 0) {
      view.adapter.showEmptyState(
        com.welrerio.R.drawable.empty_search,
        com.welrerio.R.string.internal_attendee_search_empty_text
      )
    }
    return Unit
  }
}
