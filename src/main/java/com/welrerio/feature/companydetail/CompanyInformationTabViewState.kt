/*
 * Models what the information tab renders, with each state fixing its DetailContentStatus through
 * the constructor, so status can be read without matching on the subclass. Only LoadedState
 * carries data: the contact states, three visibility flags and a first page of contacts.
 */
package com.welrerio.feature.companydetail

import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.PagedItems
import companydetail.content.DetailContentStatus

sealed class CompanyInformationTabViewState(
    val status: DetailContentStatus
) {

    object LoadingState : CompanyInformationTabViewState(DetailContentStatus.LOADING)

    data class LoadedState(
        val latestCompanyStateList: List<LatestCompanyContactState>,
        val recyclerViewVisibility: Boolean,
        val emptyTextVisibility: Boolean,
        val moreVisibility: Boolean,
        val moreFirstItems: PagedItems<CompanyContact>
    ) : CompanyInformationTabViewState(DetailContentStatus.CONTENT) {

        companion object {
            /**
             * Builds a new LoadedState with a replaced contact list and first page while keeping
             * all three visibility flags of viewState; the ArrayList argument is stored as the
             * List field.
             */
            fun copyWith(
                viewState: LoadedState,
                latestUpdatedContactState: java.util.ArrayList<LatestCompanyContactState>,
                moreFirstItems: PagedItems<CompanyContact>
            ) = LoadedState(
                latestUpdatedContactState,
                viewState.recyclerViewVisibility,
                viewState.emptyTextVisibility,
                viewState.moreVisibility,
                moreFirstItems
            )
        }

    }

    object ApiErrorState : CompanyInformationTabViewState(DetailContentStatus.API_ERROR)

    object NetworkErrorState : CompanyInformationTabViewState(DetailContentStatus.NETWORK_ERROR)

    object HiddenState : CompanyInformationTabViewState(DetailContentStatus.HIDDEN)
}
