package dialogstate

/**
 * Builds the company information screen's [DialogEvent]s; the screen's view property mapper takes
 * it with its other factories.
 */
class DialogStateFactory
