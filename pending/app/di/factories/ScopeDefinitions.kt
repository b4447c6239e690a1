/*
 * Builds scoped objects that each depend only on an ActionDispatcher, choosing the class by the
 * index fixed at construction. Both branches cast the arguments to Scope2 and CreationExtras and
 * read a Config from the extras. When it is missing they throw DefinitionParameterException.
 * Otherwise they resolve the dispatcher from the scope, passing the Config on as its parameter.
 * Index 0 yields a FollowingStoreWrapper, and every other index yields a PollingEffect.
 */
package app.di.factories

import app.following.flux.FollowingStoreWrapper
import app.store.ActionDispatcher
import app.store.Config
import parameters.CreationExtras
import scope.Scope2
import functions.TwoArgFunction
import collections.ArrayUtils
import errors.ErrorMessages
import kotlin.jvm.internal.Reflection
import messagethread.PollingEffect
import org.koin.core.error.DefinitionParameterException

/**
 * Index 0 selects the first branch. Any other value, including negatives, selects the
 * PollingEffect branch.
 */
class ScopeDefinitions(
    val index: Int,
) : TwoArgFunction<Any, Any, Any> {

    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any {
        when (index) {
            0 -> {
                val scope = p1 as Scope2
                val parametersHolder = p2 as CreationExtras
                // A missing Config stops construction here, before the scope is asked for
                // anything.
                val config = parametersHolder.getOrNull(Config::class)
                    ?: throw DefinitionParameterException(
                        ErrorMessages.buildTypeMessage(
                            Reflection.factory,
                            Config::class.java,
                            StringBuilder("No value found for type '"),
                            '\'',
                        )
                    )
                // The Config goes to the dispatcher's definition as a one-element parameter list
                // and is not kept by the wrapper itself.
                return FollowingStoreWrapper(
                    actionDispatcher = scope.getWithParameters(
                        CreationExtras(ArrayUtils.toMutableList(arrayOf<Any>(config as Config)), 2),
                        null,
                        ActionDispatcher::class,
                    ) as ActionDispatcher
                )
            }
            else -> {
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
                // Built the same way as index 0, so each call resolves a dispatcher for the Config
                // passed in.
                return PollingEffect(
                    actionDispatcher = scope.getWithParameters(
                        CreationExtras(ArrayUtils.toMutableList(arrayOf<Any>(config as Config)), 2),
                        null,
                        ActionDispatcher::class,
                    ) as ActionDispatcher
                )
            }
        }
    }
}
