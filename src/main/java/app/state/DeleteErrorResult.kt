/*
 * Data-less singleton result; its only instance compares by identity.
 */
package app.state

object DeleteErrorResult
