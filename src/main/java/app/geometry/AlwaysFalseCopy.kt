/*
 * Two separate lambdas, each returning false whenever invoked.
 */
package app.geometry

internal val alwaysFalse: () -> Boolean = { false }

internal val alwaysFalseCopy: () -> Boolean = { false }
