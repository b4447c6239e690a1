/*
 * Singleton ShareMode case that marks sharing as disabled.
 */
package app.virtualcard.sharing

object ShareModeDisabled : ShareMode
