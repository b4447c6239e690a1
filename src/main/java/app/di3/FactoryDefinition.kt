/*
 * Switches on kind between a config lookup and a paging callback. Kind 0 casts its arguments to a
 * Koin scope and parameters and returns the API key from the auth API's target, read as AppConfig.
 */
package app.di3

import kotlin.jvm.functions.Function2
import app.navigation2.PageNumber
import t20.AppConfig
import androidx.paging.PageKeyedDataSource

// kind 0 resolves a config value; any other kind hands a page of items to the target
class FactoryDefinition(
    val kind: Int,
    val target: Any
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val parameters = p2 as org.koin.core.parameter.ParametersHolder
                return ((this.target as ServiceLocator).authApi.target as AppConfig).apiKey
            }
            else -> {
                // p1 must be a List and p2 a PageNumber, or the cast throws; the item type goes
                // unchecked at runtime because generics are erased.
                @Suppress("UNCHECKED_CAST")
                (this.target as PageKeyedDataSource.LoadCallback<PageNumber, Any?>).onResult(p1 as List<Any?>, p2 as PageNumber)
                return Unit
            }
        }
    }
}
