/*
 * PageNumber of app.auth, under the same name in this package.
 */
package navigation

typealias PageNumber = app.auth.PageNumber
