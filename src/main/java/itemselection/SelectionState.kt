package itemselection

/** Whether an item of a selectable list is picked. */
sealed class SelectionState {
    sealed class Item : SelectionState() {
        data object Selected : Item()
        data object NotSelected : Item()
    }
}
