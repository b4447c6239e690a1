/*
 * Builds one Epoxy row for each selected message recipient, and every row shares the single
 * removal handler that was passed into the controller. A null list builds no rows.
 */
package com.welrerio.feature.contactdetail.message.input.list

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.entity.ContactMessageUser
import app.message2.ContactMessageEffect
import messageform.MessageColleagueInputFormModel_

class MessageColleagueInputFormEpoxyController(
    private val colleagueRemoveActionCreator: ContactMessageEffect,
) : TypedEpoxyController<List<ContactMessageUser>>() {
    override fun buildModels(selectedUsers: List<ContactMessageUser>?) {
        if (selectedUsers == null) return
        selectedUsers.forEach { contactMessageUser ->
            MessageColleagueInputFormModel_()
                .id(contactMessageUser.userId)
                .contactMessageUser(contactMessageUser)
                .colleagueRemoveActionCreator(colleagueRemoveActionCreator)
                .addTo(this)
        }
    }
}
