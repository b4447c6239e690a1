package header

// The list's section header row under the name the card history list imports.
typealias HeaderViewHolder = app.dalvero.SubHeaderViewHolder
