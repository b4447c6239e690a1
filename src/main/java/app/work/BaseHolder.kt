package app.work

/**
 * Base of the plain holders that hand one object of a screen to its injector.
 */
open class BaseHolder
