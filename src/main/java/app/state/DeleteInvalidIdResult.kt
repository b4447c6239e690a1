/*
 * Data-less singleton result whose only instance compares by identity.
 */
package app.state

object DeleteInvalidIdResult
