package com.welrerio.feature.companydetail

// The information tab's latest contacts and familiar users stores under the names the tab injects
// them by.
typealias LatestCompanyContactListFetchStateStore = CompanyDetailViewModel
typealias CompanyFamiliarUsersFetchStateStore = CompanyDetailStore
