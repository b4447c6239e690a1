package result

/** The source the latest news section's store accepts errors from: the section's fetch. */
typealias CompanyFinanceErrorSource = companynews.action.CompanyLatestNewsListFetchActionCreator
