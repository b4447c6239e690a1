package app.solberex

// The search scope (a person's cards or none) that SolbeRexRepository.observeSearchResults takes
// as its first argument; IxraRixPresenter passes its SearchItem there.
typealias CardUpdate = search.SearchItem
