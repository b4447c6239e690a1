/*
 * Builds objects for a dependency scope, selected by the index fixed at construction. p1 and p2
 * are cast to DependencyScope and DefinitionParameters first, so even the branch that uses neither
 * needs those types. Branches that need an ActionDispatcher read ActionParams from the caller's
 * holder, throwing DefinitionParameterException when it is absent. They then resolve the
 * dispatcher from the scope with a new holder containing only those params. The other branches
 * take their single collaborator, if any, straight from the scope.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import apistore.ServiceApiRepository
import arrays.ArrayUtils
import dorvefen.flux.DorveFenDispatcherHolder
import contactdata.ContactSheetDataProvider
import app.contact.sheet.ContactSheetReducer
import emptystate.EmptyStateFactory
import functions.TwoArgFunction
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import messagethread.MessageThreadRefresher
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import services.ServiceApi

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupF(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DependencyScope
        val paramsHolder = p2 as DefinitionParameters
        // Index 0 builds DorveFenDispatcherHolder, 1 ContactSheetReducer, 2
        // ServiceApiRepository, and 3 MessageThreadRefresher. Any other value, 4 and up or
        // negative, builds EmptyStateFactory.
        return when (index) {
            0 -> {
                val reflectionFactory = Reflection.factory
                // This lookup runs before the scope is asked for the dispatcher, so a missing
                // ActionParams throws before any scope lookup.
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                DorveFenDispatcherHolder(dispatcher)
            }
            // ContactSheetDataProvider is resolved from the scope without parameters, and the
            // caller's holder is ignored.
            1 -> ContactSheetReducer(
                scope.get(ContactSheetDataProvider::class, null) as ContactSheetDataProvider
            )
            2 -> {
                // ServiceApi comes from the scope with null as the second argument, the same form
                // used by every plain lookup in these factories.
                ServiceApiRepository(scope.get(ServiceApi::class, null) as ServiceApi)
            }
            3 -> {
                val reflectionFactory = Reflection.factory
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                MessageThreadRefresher(dispatcher)
            }
            else -> {
                // Takes no collaborators; the scope and parameter holder cast above go unused.
                EmptyStateFactory()
            }
        }
    }
}
