package app.format

/** The latest news section's fetch, under the name the section's model takes it by. */
typealias DataFormatter = companynews.action.CompanyLatestNewsListFetchActionCreator
