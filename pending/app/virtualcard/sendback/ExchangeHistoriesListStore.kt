package app.virtualcard.sendback

/** The exchange history's row list store, under the name the history screen injects it by. */
typealias ExchangeHistoriesListStore = VirtualCardHistoryStore
