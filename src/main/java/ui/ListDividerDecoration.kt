package ui

// The list divider under the name these lists import.
typealias ListDividerDecoration = app.ui.common.DividerItemDecoration
