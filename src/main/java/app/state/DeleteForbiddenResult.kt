/*
 * Data-less singleton result; any reference to it is identical.
 */
package app.state

object DeleteForbiddenResult
