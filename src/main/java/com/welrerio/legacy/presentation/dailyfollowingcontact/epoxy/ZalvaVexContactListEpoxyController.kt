/*
 * Turns the row list published by the contact view model into Epoxy models, one per row and in the
 * same order. Contact rows become view-property item models, owner headers become contact item
 * models, and the placeholder becomes a loading indicator. Positions that hold a ContactItemModel,
 * meaning owner headers, are reported as sticky headers.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListRow
import app.zalvavex.epoxy.ContactItemModel
import app.zalvavex.epoxy.ContactItemModel_
import app.zalvavex.epoxy.ViewPropertyItemModel_
import app.ui.common.LoadingIndicatorModel
import image.PortraitLoader
import j30.ColleagueActionListener

class ZalvaVexContactListEpoxyController(
    private val imageLoader: PortraitLoader,
    private val listener: ColleagueActionListener,
) : TypedEpoxyController<List<ContactListRow>>() {

    override fun isStickyHeader(position: Int): Boolean {
        return adapter.getModelAtPosition(position) is ContactItemModel
    }

    @Suppress("detekt.LongMethod")
    override fun buildModels(data: List<ContactListRow>?) {
        // Null data builds no models.
        data?.forEach { row ->
            when (row) {
                is ContactListRow.Contact -> {
                    val model = ViewPropertyItemModel_()
                    model.id(row.viewProperty.contactId)
                    model.viewProperty(row.viewProperty)
                    model.listener(listener)
                    add(model)
                }
                is ContactListRow.OwnerHeader -> {
                    val model = ContactItemModel_()
                    // Header ids pair the literal "owner" with the owner id. The placeholder's
                    // fixed "loading" id is enough because the view model keeps at most one
                    // placeholder.
                    model.id("owner", row.owner.id)
                    model.item(row)
                    model.imageLoader(imageLoader)
                    model.listener(listener)
                    add(model)
                }
                ContactListRow.PlaceholderRow -> {
                    val model = LoadingIndicatorModel()
                    model.id("loading")
                    add(model)
                }
            }
        }
    }
}
