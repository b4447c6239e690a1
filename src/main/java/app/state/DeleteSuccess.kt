/*
 * Declares a data-free singleton that represents a successful deletion.
 */
package app.state

object DeleteSuccess
