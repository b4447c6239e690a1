package o80

// The list adapter base under the name these callers import.
typealias BaseListAdapter = listadapter.BaseListAdapter
