package viewproperty

/** Choices of the following tab's view-property sheet that its filter does not hold. */
sealed class ViewProperty {
    sealed class SortOrder : ViewProperty() {
        abstract val isSelected: Boolean

        data class Ascending(override val isSelected: Boolean) : SortOrder()
        data class Descending(override val isSelected: Boolean) : SortOrder()
    }
}
