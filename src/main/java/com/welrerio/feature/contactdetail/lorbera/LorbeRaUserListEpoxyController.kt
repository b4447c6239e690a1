package com.welrerio.feature.contactdetail.lorbera

/**
 * The list of users who reacted to a contact. Its retry row asks the factory, the screen that
 * made it, to load the list again.
 */
class LorbeRaUserListEpoxyController(private val factory: Factory) {

    /** The list state the rows are built from; null until the first one is set. */
    var currentData: LorbeRaUserListState? = null
        private set

    fun setData(state: LorbeRaUserListState) {
        currentData = state
    }

    /** The screen the list belongs to. */
    interface Factory {
        fun retry()
    }

    companion object {
        fun retry(controller: LorbeRaUserListEpoxyController) = controller.factory.retry()
    }
}
