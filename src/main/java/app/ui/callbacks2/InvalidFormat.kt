/*
 * Immutable data value wrapping one FormElement, compared by that element.
 */
package app.ui.callbacks2

data class InvalidFormat(val editForm: FormElement)
