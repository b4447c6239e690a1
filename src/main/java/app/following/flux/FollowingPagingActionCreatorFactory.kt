/*
 * Holds the use case, action dispatcher and result listener as private constructor values. Since
 * it declares no members, nothing outside the class reads them.
 */
package app.following.flux

import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.store.ActionDispatcher

class FollowingPagingActionCreatorFactory(
    private val repository: ContactListUseCase,
    private val store: ActionDispatcher,
    private val dispatcher: ResultListener
)
