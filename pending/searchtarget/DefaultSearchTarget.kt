package searchtarget

// The search tab a search screen opens on (own data or all data), under the name these callers
// import.
typealias DefaultSearchTarget = app.telvavia.model.DefaultTab
