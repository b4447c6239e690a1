package state

// The card list paging state under the name these callers import.
typealias ListLoadingState = app.telvavia.list2.ListLoadingState
