package dm

// The card search screen's navigator under the name the screen imports.
typealias Navigator = app.telvavia.search.SearchNavigator
