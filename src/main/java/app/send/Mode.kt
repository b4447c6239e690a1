/*
 * Sealed Mode with three singleton cases, so exhaustive when needs no else.
 */
package app.send

sealed interface Mode {
    object Primary : Mode
    object Secondary : Mode
    object Tertiary : Mode
}
