/*
 * Single-method callback that receives one timestamp as a Long.
 */
package timestamp.callback

interface TimestampListener {
	fun onTimestamp(timestamp: Long)
}
