package app.presenter

import app.args.ScreenArgs
import app.repository.ItemRepository
import app.store.ActionDispatcher

/** Presenter built by the Koin definition from the scope's repository and dispatcher and the screen's arguments. */
class ItemPresenter(
    val repository: ItemRepository,
    val dispatcher: ActionDispatcher,
    val args: ScreenArgs,
)
