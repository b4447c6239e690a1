package app.companysearch.state

/**
 * What the company search result store is built with. The store applies the search actions to its
 * [CompanyListState] itself, so nothing is held here.
 */
class CompanyListStateReducer
