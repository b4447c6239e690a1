/*
 * Immutable value holding whether muting is on, used as store state.
 */
package app.call.flux

class MuteState(val muted:Boolean)
