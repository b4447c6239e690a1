/*
 * Declares an empty singleton object with no members.
 */
package app.ui.callbacks2

object DefaultHolder
