package domain.state

/**
 * Maps the company's executives to their [ContactPersonState] rows; the company information
 * screen's view property mapper takes it with its other factories.
 */
class ContactPersonMapper
