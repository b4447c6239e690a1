/*
 * Data-less singleton result, identified by its single instance alone.
 */
package app.state

object DeleteUnknownResult
