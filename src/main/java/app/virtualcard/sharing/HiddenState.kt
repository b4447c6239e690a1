/*
 * Singleton for the hidden case of the security-settings state hierarchy.
 */
package app.virtualcard.sharing

object HiddenState : SecuritySettingsState
