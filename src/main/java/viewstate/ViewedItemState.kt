package viewstate

/** The search screen's shown part (recently viewed items, suggestions, results), under the name the result tabs import. */
typealias ViewedItemState = app.viewed.ViewedItemState
