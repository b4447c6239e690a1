package app.callbacks4

import kotlinx.coroutines.delay

class OnQueryTextChangedCoroutine(
    private val presenter: UserListPresenter,
    private val query: String,
) {
    suspend operator fun invoke() {
        val view = presenter.view
        view.clearList()
        view.hideEmptyMessage()
        // Debounce typing before searching
        if (query.length > 0) {
            delay(500L)
        }
        presenter.disposables.clear()
        presenter.query = query
        // An empty query skips the delay and reloads the initial list instead of searching.
        if (query.length == 0) {
            presenter.loadInitialData(false)
        } else {
            presenter.loadUsers()
        }
    }
}
