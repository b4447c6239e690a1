package app.ui.header

// The list's section header row under the name the card lists import.
typealias HeaderViewHolder = app.dalvero.SubHeaderViewHolder
