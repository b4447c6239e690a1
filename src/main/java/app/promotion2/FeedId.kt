/*
 * Inline value class that gives feed ids their own type over a Long.
 */
package app.promotion2

@JvmInline
value class FeedId(val value: Long)
