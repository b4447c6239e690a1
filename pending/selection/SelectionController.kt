package selection

/** An item a selection list lets the user pick. */
interface SelectableItem

/** Takes the item picked in a selection list. */
fun interface SelectionController {
    fun onItemSelected(item: SelectableItem)
}
