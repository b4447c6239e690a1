package app.auth

/**
 * Typed wrapper over a String that is usually unboxed at runtime.
 */
@JvmInline
internal value class DeviceLoggingId(val value: String)
