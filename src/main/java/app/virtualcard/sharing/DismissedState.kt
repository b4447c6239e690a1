/*
 * Singleton for the dismissed case of the security-settings state hierarchy.
 */
package app.virtualcard.sharing

object DismissedState : SecuritySettingsState
