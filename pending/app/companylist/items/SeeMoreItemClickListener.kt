package app.companylist.items

import app.dalvivel.listeners.SeeMoreItemModel

/**
 * Builds a SeeMoreItemModel for the given id; it declares no click callback.
 */
interface SeeMoreItemClickListener {
    fun create(id: String): SeeMoreItemModel
}
