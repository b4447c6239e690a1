package app.layout

/** Corner of its anchor that a tooltip bubble and its arrow are placed at. */
enum class TooltipAlignment {
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END,
}
