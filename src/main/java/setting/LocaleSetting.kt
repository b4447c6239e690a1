/*
 * Lets the setting package's callers name app.location.LocaleSetting as setting.LocaleSetting.
 */
package setting

typealias LocaleSetting = app.location.LocaleSetting
