/*
 * Builds objects for a dependency scope, selected by the index fixed at construction. p1 and p2
 * are cast to DependencyScope and DefinitionParameters before any branch runs. Branches that need
 * an ActionDispatcher take ActionParams from the caller's holder and throw
 * DefinitionParameterException if it is absent. They then resolve the dispatcher from the scope
 * with a fresh holder that contains only those params. The remaining branch assembles its object
 * purely from scope lookups.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import arrays.ArrayUtils
import attended.AttendedContactListRefresher
import contactdata.ContactDataSource
import contactdata.ContactRepository
import contactdata.ContactSheetDataProvider
import contactitem.ContactItemHelper
import functions.TwoArgFunction
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import messagethread.MessageThreadParams
import messagethread.MessageThreadStore
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import app.network.api.ResultListener

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupD(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DependencyScope
        val paramsHolder = p2 as DefinitionParameters
        // Index 0 builds AttendedContactListRefresher, 1 builds ContactSheetDataProvider, and any
        // other value, negative included, builds MessageThreadStore.
        return when (index) {
            0 -> {
                val reflectionFactory = Reflection.factory
                // A missing ActionParams throws before the scope is asked for anything.
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                // The dispatcher is requested with only ActionParams, so MessageThreadParams in
                // the caller's holder never reaches it.
                val dispatcher = scope.getWithParameters(
                    DefinitionParameters(ArrayUtils.toArrayList(dispatcherArgs), 2), null, dispatcherClass
                ) as ActionDispatcher
                AttendedContactListRefresher(dispatcher)
            }
            1 -> {
                // The three collaborators are resolved from the scope in argument order, and none
                // of them takes parameters from the caller.
                ContactSheetDataProvider(
                    scope.get(ContactDataSource::class, null) as ContactDataSource,
                    scope.get(ContactRepository::class, null) as ContactRepository,
                    scope.get(ContactItemHelper::class, null) as ContactItemHelper
                )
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
                // MessageThreadParams is read only after the dispatcher exists, so when it is
                // missing the dispatcher lookup has already run. If both values are absent, the
                // exception names ActionParams.
                val threadParams = paramsHolder.getOrNull(MessageThreadParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, MessageThreadParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                // ResultListener is resolved last, after both parameter checks have passed.
                MessageThreadStore(
                    dispatcher,
                    threadParams as MessageThreadParams,
                    scope.get(ResultListener::class, null) as ResultListener
                )
            }
        }
    }
}
