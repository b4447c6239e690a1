/*
 * Re-exports the manual input mode type under this package.
 */
package manualinput

typealias ManualInputMode = app.telvavia.manualinput.ManualInputMode
