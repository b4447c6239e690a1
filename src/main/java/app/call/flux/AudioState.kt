/*
 * Immutable value holding whether audio is enabled, used as store state.
 */
package app.call.flux

class AudioState(val enabled:Boolean)
