package app.list

// The list adapter base stands in listadapter; this name is the same class.
typealias BaseListAdapter = listadapter.BaseListAdapter
