/*
 * Turns the store's list of contact list items into Epoxy models, one per item, in list order.
 * Company headers and contacts receive the image loader and listener, while the placeholder
 * becomes a loading indicator. Whether a row is sticky is decided from the model type found at
 * each adapter position.
 */
package com.welrerio.legacy.presentation.dailyfollowingcompanycontact.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ContactListItem2
import app.contacts.ui.ContactListListener
import image.ImageLoader
import listmodel.CompanyHeaderModel_
import listmodel.ContactItemModel_
import listmodel.StickyHeaderModel
import loading.LoadingIndicatorModel_

class ZalvaVexCompanyContactListEpoxyController(
    private val imageLoader: ImageLoader,
    private val listener: ContactListListener
) : TypedEpoxyController<List<ContactListItem2>>() {

    override fun buildModels(data: List<ContactListItem2>?) {
        // A null list builds no models. Ids pair a kind prefix with the item id, so a company and
        // a contact with the same id value still get distinct model ids.
        data?.forEach { item ->
            when (item) {
                is ContactListItem2.CompanyHeader -> {
                    CompanyHeaderModel_()
                        .id("company", item.companyId.toString())
                        .companyHeader(item)
                        .imageLoader(imageLoader)
                        .listener(listener)
                        .addTo(this)
                }

                is ContactListItem2.Contact2 -> {
                    ContactItemModel_()
                        .id("contact", item.viewProperty.contactId.toString())
                        .viewProperty(item.viewProperty)
                        .imageLoader(imageLoader)
                        .listener(listener)
                        .addTo(this)
                }

                ContactListItem2.Placeholder -> {
                    // The fixed id relies on the list holding at most one placeholder, which
                    // addPlaceholderIfNotExists keeps.
                    LoadingIndicatorModel_()
                        .id("loading")
                        .addTo(this)
                }
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // A position sticks only when its model implements StickyHeaderModel; every other model
        // scrolls normally.
        return adapter.getModelAtPosition(position) is StickyHeaderModel
    }
}
