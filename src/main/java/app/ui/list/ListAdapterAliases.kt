package app.ui.list

// The list adapter base under the name these callers import.
typealias BaseListAdapter = listadapter.BaseListAdapter
