/*
 * Declares Completed, a data-free singleton for use as a marker value.
 */
package app.state

object Completed
