package followcommon

// The colleague row listener under the name these callers import.
typealias TallaDexItemClickListener = app.dalvivel.listeners.TallaDexItemClickListener
