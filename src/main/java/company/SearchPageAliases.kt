package company

// The first card page of a search, under the name the paged source takes it by.
typealias FirstPage = el.BizCardsPage

// A card row of the search result, under the name the paged source loads it by.
typealias CompanyListItem = searchdata.BizCardSearchResultItem
