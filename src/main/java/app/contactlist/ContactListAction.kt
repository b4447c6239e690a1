/*
 * Actions for loading a page of contacts: a page has started, a page of contacts has arrived,
 * loading failed, or nothing was found.
 */
package app.contactlist

import event.Action
import app.navigation2.PageNumber
import com.welrerio.domain.entity.PersonContact

internal sealed interface ContactListAction : Action {
    data class Loading(val page: PageNumber) : ContactListAction

    data class Success(val page: PageNumber, val personContacts: List<PersonContact>) : ContactListAction

    object Error : ContactListAction

    object Empty : ContactListAction
}
