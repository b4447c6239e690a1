package virtualcard.store

// The my-card screen's stores, under the package its injector imports them from.
typealias IconLoadRequestStateStore = store.IconLoadRequestStateStore
typealias MyVirtualCardStore = virtualcard3.MyVirtualCardStore
