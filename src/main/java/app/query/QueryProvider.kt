package app.query

import scope.Scope2

interface QueryProvider {
    fun getSource(): Scope2
}
