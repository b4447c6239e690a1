/*
 * Wraps a single nullable value of any type in a final field.
 */
package app.listeners

class ValueHolder(@JvmField val value: Any?)
