/*
 * Gives the location preference helper the name that this package's callers use.
 */
package preference

typealias PreferenceHelper = app.location.PreferenceHelper
