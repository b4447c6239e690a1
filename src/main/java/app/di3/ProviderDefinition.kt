/*
 * Builds Preferences by invoking the function held in the queue's data field; the scope and
 * parameters go unread, and either cast throws on a mismatched type.
 */
package app.di3

import actions.SecondaryActionFunction
import app.callbacks.IntPriorityQueue
import app.preferences.Preferences
import kotlin.jvm.functions.Function2

class ProviderDefinition(val provider: IntPriorityQueue) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any?> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any? {
        return (provider.data as SecondaryActionFunction).invoke() as Preferences
    }
}
