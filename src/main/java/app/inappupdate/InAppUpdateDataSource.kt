package app.inappupdate

import app.viewmodel.b_2

/**
 * Exposes b_2 so InAppUpdateUseCase can call d() and register its callback.
 */
class InAppUpdateDataSource(
    val source: b_2
)
