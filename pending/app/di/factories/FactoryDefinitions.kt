/*
 * Builds objects for a dependency container, picking one of three bodies by the index fixed at
 * construction. Index 0 and index 1 expect a Scope2 and a CreationExtras, read a Config from the
 * extras and throw DefinitionParameterException when it is missing. They then resolve an
 * ActionDispatcher from the scope, passing that Config on in a new parameter list. Every other
 * index instead expects a Container and a Container.Request and returns the container plus the
 * request.
 */
package app.di.factories

import app.following.flux.FollowingOpenBottomSheetActionCreator
import app.store.ActionDispatcher
import app.store.Config
import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import messagethread.MessageThreadMarkReadActionCreator
import parameters.CreationExtras
import scope.Scope2
import container.Container
import wrapping.Wrapped
import functions.TwoArgFunction
import collections.ArrayUtils
import errors.ErrorMessages
import kotlin.jvm.internal.Reflection
import org.koin.core.error.DefinitionParameterException

/**
 * The index is the only state and is set once. Only 0 and 1 have their own branches, so 2, 7 or -1
 * all run the Container branch.
 */
class FactoryDefinitions(
    val index: Int,
) : TwoArgFunction<Any, Any, Any> {

    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any {
        // Each argument is cast to the type its branch expects, so arguments that do not match the
        // index fail with ClassCastException before anything is built.
        when (index) {
            0 -> {
                val scope = p1 as Scope2
                val parametersHolder = p2 as CreationExtras
                // getOrNull gives null when no Config is among the passed parameters, and the
                // elvis turns that into an exception whose message names the Config type inside
                // quotes.
                val config = parametersHolder.getOrNull(Config::class)
                    ?: throw DefinitionParameterException(
                        ErrorMessages.buildTypeMessage(
                            Reflection.factory,
                            Config::class.java,
                            StringBuilder("No value found for type '"),
                            '\'',
                        )
                    )
                // The dispatcher is resolved before the other dependencies.
                val actionDispatcher = scope.getWithParameters(
                    CreationExtras(ArrayUtils.toMutableList(arrayOf<Any>(config as Config)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                // The use case and the listener are resolved with no qualifier and no parameters,
                // after the dispatcher, in the order the arguments are written.
                return FollowingOpenBottomSheetActionCreator(
                    contactListUseCase = scope.get(ContactListUseCase::class, null) as ContactListUseCase,
                    actionDispatcher = actionDispatcher,
                    resultListener = scope.get(ResultListener::class, null) as ResultListener
                )
            }
            1 -> {
                val scope = p1 as Scope2
                val parametersHolder = p2 as CreationExtras
                val config = parametersHolder.getOrNull(Config::class)
                    ?: throw DefinitionParameterException(
                        ErrorMessages.buildTypeMessage(
                            Reflection.factory,
                            Config::class.java,
                            StringBuilder("No value found for type '"),
                            '\'',
                        )
                    )
                // Same Config lookup as index 0, but the dispatcher is this creator's only
                // dependency.
                return MessageThreadMarkReadActionCreator(
                    actionDispatcher = scope.getWithParameters(
                        CreationExtras(ArrayUtils.toMutableList(arrayOf<Any>(config as Config)), 2),
                        null,
                        ActionDispatcher::class,
                    ) as ActionDispatcher
                )
            }
            else -> {
                // This branch takes a container and a request, not a scope and extras.
                val component = p1 as Container
                val parameters = p2 as Container.Request
                // Wrapped requests are unwrapped before being added.
                return if (parameters is Wrapped) {
                    // The unwrapped value is added, not the Wrapped object itself.
                    component.plus(parameters.unwrap())
                } else {
                    component.plus(parameters)
                }
            }
        }
    }
}
