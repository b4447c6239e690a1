package adapter

// The list adapter base and its item list under the names these callers import.
typealias BaseListAdapter = listadapter.BaseListAdapter
typealias ListItems = listadapter.ListItems
