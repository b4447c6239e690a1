package app.detail.epoxy

import companydetail.opportunity.ReferenceClickListener

interface ItemActionFactory {

    /**
     * Builds the click listener for one item's reference URL.
     */
    fun createAction(url: String): ReferenceClickListener
}
