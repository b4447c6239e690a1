package selection

/** Presents a list whose items the user selects; clearing the selection redraws the list. */
interface SelectionPresenter {
    var selectedItems: List<Any?>
    val view: View

    /** The list the selection is drawn on. */
    interface View {
        fun refresh()
    }
}
