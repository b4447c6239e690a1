/*
 * Gives an Int source code its own type; as a value class it is usually passed as a plain Int.
 */
package nestedscroll

@JvmInline
value class NestedScrollSource(val value: Int)
