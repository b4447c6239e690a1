package app.placement

/** Where an element is laid out relative to the element it refers to. */
sealed interface Placement {
    /** After (at the end side of) the reference. */
    data object After : Placement

    /** Before (at the start side of) the reference. */
    data object Before : Placement
}
