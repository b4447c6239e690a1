/*
 * Keeps the company detail tab's view state as a Flux store and rebuilds it as dispatched actions
 * arrive. Company detail actions go to handlePayload. A changed or selected contact rewrites its
 * matching entries in both the latest-contact rows and the first-page items, but only while the
 * state is loaded. Errors from the first-page contact fetch replace the whole state. Each change
 * passes a new state copy to updateState instead of mutating the lists.
 */
package com.welrerio.feature.companydetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welrerio.domain.entity.CompanyContact

import companydetail.action.CompanyDetailAction
import companydetail.action.FirstPageCompanyContactListFetchActionCreator

import com.welrerio.flux.core.network.ApiErrorPayload.BadRequestError
import com.welrerio.flux.core.network.ApiErrorPayload.ForbiddenError
import com.welrerio.flux.core.network.ApiErrorPayload.HttpUnavailableError
import com.welrerio.flux.core.network.ApiErrorPayload.InternalServerError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.ApiErrorPayload.NotFoundError
import com.welrerio.flux.core.network.ApiErrorPayload.PaymentRequiredError
import com.welrerio.flux.core.network.ApiErrorPayload.UnauthorizedError
import com.welrerio.flux.core.network.ApiErrorPayload.UnknownError

import app.message.common.ContactSelectedAction

import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ContactPayload
import app.model.company.ReactionState

import fluxaction.Action

import fluxerror.ErrorAction

import store.Dispatcher
import store.FluxStore
import screeninstance.ScopeHolder as StoreScope

/**
 * The two resolvers are held only to rebuild rows. contactResolver feeds the row factory, and
 * threadCountStringResolver goes into each new thread count property, so rebuilt rows render their
 * count text the same way.
 */
class CompanyDetailViewModel(
    dispatcher: Dispatcher,
    scope: StoreScope.ActivityScope,
    private val contactResolver: ReactionState.ReactionResolver,
    private val threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
) : FluxStore<CompanyInformationTabViewState>(dispatcher, scope) {

    /**
     * Actions are matched by type in this order, and an action of none of these kinds is ignored.
     */
    override fun handleAction(action: Action) {
        if (action is CompanyDetailAction) {
            handlePayload(action)
        } else if (action is ContactPayload) {
            // The state is read once here, so both lists below are rewritten from the same
            // snapshot; in any state other than LoadedState the payload is dropped and nothing is
            // stored.
            val currentState = state.value
            when (currentState) {
                is CompanyInformationTabViewState.LoadedState -> {
                    updateState(
                        currentState.copy(
                            latestCompanyStateList = currentState.latestCompanyStateList.map {
                                // Every row whose id matches is replaced, so duplicates are all
                                // updated; when no row matches, the list keeps the same rows and
                                // updateState still receives a fresh copy.
                                if (it.contactId == action.payload.id) {
                                    // The row is rebuilt through the factory rather than copied,
                                    // so all its display fields follow the new payload, not the
                                    // old row.
                                    LatestCompanyContactState.Factory.fromCompanyContact(
                                        CompanyContact.createFrom(action.payload),
                                        contactResolver,
                                        threadCountStringResolver
                                    )
                                } else {
                                    it
                                }
                            },
                            moreFirstItems = currentState.moreFirstItems.copy(
                                items = currentState.moreFirstItems.items.map {
                                    if (it.id == action.payload.id) {
                                        CompanyContact.createFrom(action.payload)
                                    } else {
                                        it
                                    }
                                }
                            )
                        )
                    )
                }
                else -> Unit
            }
        } else if (action is ContactSelectedAction) {
            // Only a loaded state is updated; a selection that arrives in any other state changes
            // no count.
            val currentState = state.value
            when (currentState) {
                is CompanyInformationTabViewState.LoadedState -> {
                    // 対象コンタクトのメッセージスレッド数を1増やす
                    updateState(
                        currentState.copy(
                            latestCompanyStateList = currentState.latestCompanyStateList.map {
                                if (it.contactId == action.contactId.value) {
                                    // The row is rebuilt field by field so that only the thread
                                    // count changes; a field later added to
                                    // LatestCompanyContactState must be copied here too, or it
                                    // takes its default value or stops compiling. Example: a count
                                    // of 2 becomes 3, with its text from
                                    // threadCountStringResolver.
                                    LatestCompanyContactState(
                                        contactId = it.contactId,
                                        type = it.type,
                                        dateText = it.dateText,
                                        title = it.title,
                                        titleVisibility = it.titleVisibility,
                                        attachmentIconVisibility = it.attachmentIconVisibility,
                                        ownerId = it.ownerId,
                                        ownerName = it.ownerName,
                                        ownerDepartmentText = it.ownerDepartmentText,
                                        ownerDepartmentVisibility = it.ownerDepartmentVisibility,
                                        ownerLastImageUpdateTime = it.ownerLastImageUpdateTime,
                                        memo = it.memo,
                                        memoVisibility = it.memoVisibility,
                                        lorbeRaViewProperty = it.lorbeRaViewProperty,
                                        messageThreadCountViewProperty = ContactMessageThreadCountViewProperty(
                                            messageThreadCount = it.messageThreadCountViewProperty.messageThreadCount + 1,
                                            stringResolver = threadCountStringResolver
                                        )
                                    )
                                } else {
                                    it
                                }
                            },
                            moreFirstItems = currentState.moreFirstItems.copy(
                                items = currentState.moreFirstItems.items.map {
                                    if (it.id == action.contactId.value) {
                                        // The item computes its own new value; for example, 2
                                        // becomes 3, matching the row above so both lists show the
                                        // same count.
                                        it.updateMessageThreadCount(it.messageThreadCount + 1)
                                    } else {
                                        it
                                    }
                                }
                            )
                        )
                    )
                }
                else -> Unit
            }
        } else if (action is ErrorAction) {
            // 最初のページのコンタクト一覧取得のエラーのみ扱う
            if (action.error.from !is FirstPageCompanyContactListFetchActionCreator) return
            // Error states replace whatever is current, loaded or not, so a later fetch error
            // discards the loaded lists; the four remaining error kinds leave the state as it is.
            when (action.error) {
                is BadRequestError,
                is NotFoundError,
                is UnknownError -> {
                    updateState(CompanyInformationTabViewState.ApiErrorState)
                }
                is ForbiddenError -> {
                    // Forbidden maps to HiddenState, not to one of the error states.
                    updateState(CompanyInformationTabViewState.HiddenState)
                }
                is NetworkError -> {
                    updateState(CompanyInformationTabViewState.NetworkErrorState)
                }
                is HttpUnavailableError,
                is InternalServerError,
                is PaymentRequiredError,
                is UnauthorizedError -> {
                }
            }.let { } // explicit with 'when'
        }
    }

    class Factory(
        private val dispatcher: Dispatcher,
        private val scope: StoreScope.ActivityScope,
        private val contactResolver: ReactionState.ReactionResolver,
        private val threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The class must equal CompanyDetailViewModel exactly; a subclass or any other class
            // falls through to the exception below, and the unchecked cast matches the class just
            // compared.
            if (modelClass == CompanyDetailViewModel::class.java) {
                return CompanyDetailViewModel(
                    dispatcher,
                    scope,
                    contactResolver,
                    threadCountStringResolver
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
