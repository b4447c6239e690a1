package base

/**
 * Base of the plain holders that keep one object of a camera screen for its injector.
 */
open class BaseComponent
