/*
 * Builds objects for a dependency scope, with the recipe picked by the index given at
 * construction. p1 and p2 are cast to DependencyScope and DefinitionParameters before the branch
 * is chosen, so every index fails with a cast exception on other argument types, even one that
 * ignores both. Branches that build actions get an ActionDispatcher from the scope, resolved with
 * a new holder that carries only the caller's ActionParams.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import actions.ActionViewModel
import arrays.ArrayUtils
import composer.DraftComposer
import following.FollowingSearchAction
import functions.TwoArgFunction
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import results.ResultFormatter
import results.ResultValidator
import search.SearchAction

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupC(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DependencyScope
        val paramsHolder = p2 as DefinitionParameters
        return when (index) {
            0 -> {
                val reflectionFactory = Reflection.factory
                // If the holder has no ActionParams, DefinitionParameterException is thrown here,
                // before any dispatcher lookup.
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                FollowingSearchAction(dispatcher)
            }
            // Builds with no arguments, reading neither the scope nor the parameters.
            1 -> ActionViewModel()
            2 -> {
                // Both collaborators come from the scope without parameters, and this branch never
                // reads paramsHolder, so it works even when the caller passed no values.
                DraftComposer(
                    scope.get(ResultFormatter::class, null) as ResultFormatter,
                    scope.get(ResultValidator::class, null) as ResultValidator
                )
            }
            else -> {
                // Every index other than 0, 1 and 2, negative ones included, builds a SearchAction
                // with the same dispatcher steps as index 0.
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
                SearchAction(dispatcher)
            }
        }
    }
}
