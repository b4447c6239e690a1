/*
 * Builds objects for a dependency scope, selected by the index fixed at construction. p1 and p2
 * are cast to DependencyScope and DefinitionParameters before any branch runs. Three of the
 * branches need an ActionDispatcher: they read ActionParams from the caller's holder, throw
 * DefinitionParameterException when it is absent, and resolve the dispatcher from the scope with a
 * new holder that contains only those params. Other collaborators, such as ContactListUseCase,
 * ResultListener or ServiceClient, are fetched from the scope without the caller's parameters.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import arrays.ArrayUtils
import dorvefen.flux.DorveFenFetchActionCreator
import attended.AttendedContactListUpdater
import clientstore.ServiceClientRepository
import app.contactlist.usecase.ContactListUseCase
import functions.TwoArgFunction
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import messagethread.MessageThreadUpdater
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import app.network.api.ResultListener
import services.ServiceClient

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupG(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DependencyScope
        val paramsHolder = p2 as DefinitionParameters
        // Index 0 builds DorveFenFetchActionCreator, 1 AttendedContactListUpdater, 2
        // ServiceClientRepository, and any other value, negative included, MessageThreadUpdater.
        return when (index) {
            0 -> {
                val reflectionFactory = Reflection.factory
                // When ActionParams is missing, DefinitionParameterException stops the branch
                // before the dispatcher, use case or listener is resolved.
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                // The dispatcher is resolved before the other constructor arguments, so its lookup
                // runs first even though it is the second argument.
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                // ContactListUseCase and ResultListener are then resolved in argument order,
                // without the caller's parameters.
                DorveFenFetchActionCreator(
                    scope.get(ContactListUseCase::class, null) as ContactListUseCase,
                    dispatcher,
                    scope.get(ResultListener::class, null) as ResultListener
                )
            }
            1 -> {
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
                // Same dispatcher steps as index 0, but only ContactListUseCase is added from the
                // scope.
                AttendedContactListUpdater(
                    scope.get(ContactListUseCase::class, null) as ContactListUseCase,
                    dispatcher
                )
            }
            2 -> {
                // Reads no caller parameters, so a holder without ActionParams is accepted here.
                ServiceClientRepository(scope.get(ServiceClient::class, null) as ServiceClient)
            }
            else -> {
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
                // MessageThreadUpdater receives only the dispatcher, resolved with the same steps
                // as the other dispatcher branches.
                MessageThreadUpdater(dispatcher)
            }
        }
    }
}
