package companydetail.content

// The information tab's latest news section store under the name the tab injects it by.
typealias CompanyLatestNewsListFetchStateStore = app.companydetail4.CompanyFinanceStore
