package app.callbacks4

import app.navigation2.UserListItem

class OnUserItemClickCoroutine(
    private val presenter: UserListPresenter,
    private val item: UserListItem,
) {
    suspend operator fun invoke() {
        // Registers the tapped user's id with the viewed-user repository.
        val id = item.user.id
        presenter.viewedUserUseCase.repository.register(id)
    }
}
