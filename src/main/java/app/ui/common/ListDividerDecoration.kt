package app.ui.common

// The list divider under the name these lists import.
typealias ListDividerDecoration = DividerItemDecoration
