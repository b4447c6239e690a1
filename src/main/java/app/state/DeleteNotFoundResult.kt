/*
 * Data-less singleton result; it carries no fields to compare.
 */
package app.state

object DeleteNotFoundResult
