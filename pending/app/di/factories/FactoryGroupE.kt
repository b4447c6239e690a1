/*
 * Builds one of three kinds of object for a dependency scope, chosen by the index given at
 * construction, and each receives an ActionDispatcher resolved from that scope. p1 and p2 are cast
 * to DependencyScope and DefinitionParameters before the branch is picked. Every branch runs the
 * same steps: take ActionParams from the caller's holder or throw DefinitionParameterException,
 * wrap it alone in a new holder, and ask the scope for the dispatcher with it.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import arrays.ArrayUtils
import following.FollowingListAction
import functions.TwoArgFunction
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import messagethread.MessageThreadLoader
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import search.SearchHistoryAction

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupE(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DependencyScope
        val paramsHolder = p2 as DefinitionParameters
        // Index 0 builds FollowingListAction, 1 builds MessageThreadLoader, and any other value,
        // negative included, builds SearchHistoryAction.
        return when (index) {
            0 -> {
                val reflectionFactory = Reflection.factory
                // getOrNull gives null when no ActionParams was passed, and the elvis turns that
                // into DefinitionParameterException, so no object is built without a dispatcher.
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                FollowingListAction(dispatcher)
            }
            1 -> {
                val reflectionFactory = Reflection.factory
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                // The new holder contains just the one ActionParams, so nothing else from the
                // caller reaches the dispatcher definition.
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                MessageThreadLoader(dispatcher)
            }
            else -> {
                // Same steps as the other two branches; only the constructed type differs.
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
                SearchHistoryAction(dispatcher)
            }
        }
    }
}
