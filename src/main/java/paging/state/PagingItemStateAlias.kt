package paging.state

// The paging state of a shown list (NONE, LOADING, ERROR) under the name the contact lists import.
typealias PagingItemState = app.department.follow.PagingState
