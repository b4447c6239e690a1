/*
 * The sign-out router under the name this package's callers import.
 */
package ez

typealias SignOutModuleRouter = signout.SignOutModuleRouter
