package app.placement

/** Holds where an element is laid out relative to its reference. */
class PlacementState(val placement: Placement)
