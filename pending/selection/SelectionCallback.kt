package selection

/**
 * Told which row of a single-selection list was chosen, by its position.
 */
interface SelectionCallback {
    fun onSelected(position: Int)
}
