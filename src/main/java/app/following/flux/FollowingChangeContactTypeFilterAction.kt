/*
 * Store action that carries one ViewState.ContactTypeItem for a contact type filter change.
 */
package app.following.flux

import app.contacts.presentation.ViewState
import app.store.Action

data class FollowingChangeContactTypeFilterAction(val contactTypeItem: ViewState.ContactTypeItem) : Action
