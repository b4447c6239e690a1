package galdaria

/** A card of the selection screen became selected ([isSelected]) or unselected. */
data class SelectionChange(val telvaViaId: String, val isSelected: Boolean)
