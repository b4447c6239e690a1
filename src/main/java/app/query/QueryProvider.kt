/*
 * Declares one method that supplies a Koin Scope.
 */
package app.query

import org.koin.core.scope.Scope

interface QueryProvider {
    fun getSource(): Scope
}
