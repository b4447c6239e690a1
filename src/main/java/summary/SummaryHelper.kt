package summary

/** The latest news section's fetch, under the name the company information tab's injector builds it by. */
typealias SummaryHelper = companynews.action.CompanyLatestNewsListFetchActionCreator
