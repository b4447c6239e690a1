package widget

/** A list item that may carry a tap action; a null action makes the tap do nothing. */
interface ClickableItem {
    val onClick: (() -> Unit)?
}
