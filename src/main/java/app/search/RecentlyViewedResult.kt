package app.search

// Both recently viewed lists under the name the simple search actions import.
typealias RecentlyViewedResult = RecentlyViewedCompaniesAndBizCardsResult
