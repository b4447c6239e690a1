/*
 * Singleton for the idle case of the security-settings state hierarchy.
 */
package app.virtualcard.sharing

object IdleState : SecuritySettingsState
