/*
 * Data-less singleton result, compared by identity with no fields.
 */
package app.state

object DeleteFailedResult
