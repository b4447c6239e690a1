package state

/** The contact detail screen's reaction and thread count state, as FetchContactAction carries it. */
typealias LorbeRaViewState = contactdetail.ContactViewState
