package searchscreen

/** The part of the search screen that shows, as the search state maps it. */
typealias SearchScreenState = app.viewed.ViewedItemState
