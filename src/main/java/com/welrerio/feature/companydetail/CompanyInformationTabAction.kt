/*
 * Closed set of states for the company information tab: loading, hidden, contact data (empty, or
 * items with a nullable paging cursor), a refresh request, or a network or API error.
 */
package com.welrerio.feature.companydetail

sealed class CompanyInformationTabAction {

    object Loading : CompanyInformationTabAction()

    object Hidden : CompanyInformationTabAction()

    sealed class Data : CompanyInformationTabAction() {

        object Empty : Data()

        class Items(
            val moreCursor: String?,
            val latestCompanyContactStateList: List<LatestCompanyContactState>
        ) : Data()
    }

    object Refresh : CompanyInformationTabAction()

    object NetworkError : CompanyInformationTabAction()

    object ApiError : CompanyInformationTabAction()
}
