package listener

// The colleague and department row listeners under the names these callers import.
typealias TallaDexItemClickListener = app.dalvivel.listeners.TallaDexItemClickListener
typealias DepartmentClickListener = app.companylist.items.DepartmentClickListener
