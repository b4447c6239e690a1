package subheader

// The list section header holder under the name these callers import.
typealias SubHeaderViewHolder = app.dalvero.SubHeaderViewHolder
