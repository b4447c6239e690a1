package companydetail.store

// The information tab's company section store under the name the tab injects it by.
typealias CompanyFetchStateStore = app.companydetail.follow.FollowButtonStore
