/*
 * Builds objects for a dependency scope, using one recipe per index chosen when the instance is
 * made, and one index acts as a two-argument predicate instead. In the factory branches, p1 is the
 * scope that collaborators are pulled from and p2 holds the caller's parameters. Branches that
 * need an ActionDispatcher first take ActionParams out of p2, then ask the scope for a dispatcher
 * with a new parameter holder that contains only those ActionParams. If a required parameter is
 * missing, the call ends with DefinitionParameterException before the target object is built.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import actions.DraftParams
import arrays.ArrayUtils
import com.welrerio.domain.entity.Error
import composer.DraftComposer
import app.contactlist.usecase.ContactListUseCase
import following.FollowingStore
import functions.TwoArgFunction
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import messagethread.DraftMessageStore
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import app.network.api.ResultListener
import results.ResultTracker
import tracking.ResultTrackingHelper

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupA(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 itself. The predicate branch therefore accepts an Int and an
     * Error, while the other branches need a DependencyScope and DefinitionParameters; any other
     * type makes the cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val scope = p1 as DependencyScope
                val paramsHolder = p2 as DefinitionParameters
                val reflectionFactory = Reflection.factory
                // getOrNull returns null when the caller passed no ActionParams. The elvis throws
                // instead of passing null on, and missingValueMessage builds the message from the
                // reflection factory, the class, the opening text and a closing quote.
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                val list = ArrayUtils.toArrayList(dispatcherArgs)
                // The dispatcher gets its own DefinitionParameters built from the one-element
                // list, so it sees ActionParams and nothing else the caller passed.
                val dispatcher = scope.getWithParameters(DefinitionParameters(list, 2), null, dispatcherClass) as ActionDispatcher
                val useCase = scope.get(ContactListUseCase::class, null) as ContactListUseCase
                val resultListener = scope.get(ResultListener::class, null) as ResultListener
                FollowingStore(useCase, dispatcher, resultListener)
            }
            1 -> {
                // Both casts only check argument types. Whatever the Int and Error hold, the
                // result is false.
                p1 as Int
                p2 as Error
                false
            }
            2 -> {
                val scope = p1 as DependencyScope
                val paramsHolder = p2 as DefinitionParameters
                val reflectionFactory = Reflection.factory
                val actionParams = paramsHolder.getOrNull(ActionParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, ActionParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val dispatcherArgs = arrayOf<Any>(actionParams as ActionParams)
                val dispatcherClass = ActionDispatcher::class
                val list = ArrayUtils.toArrayList(dispatcherArgs)
                val dispatcher = scope.getWithParameters(DefinitionParameters(list, 2), null, dispatcherClass) as ActionDispatcher
                // DraftParams is read after the dispatcher has been resolved, so a call missing
                // DraftParams still resolves a dispatcher before it throws. If both values are
                // missing, the error names ActionParams, because it is checked first.
                val draftParams = paramsHolder.getOrNull(DraftParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, DraftParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val composer = scope.get(DraftComposer::class, null) as DraftComposer
                val resultListener = scope.get(ResultListener::class, null) as ResultListener
                DraftMessageStore(draftParams as DraftParams, dispatcher, composer, resultListener)
            }
            else -> {
                // Handles every index other than 0, 1 and 2, negative ones included. p2 must still
                // be DefinitionParameters even though its contents are not read.
                val scope = p1 as DependencyScope
                p2 as DefinitionParameters
                val tracker = scope.get(ResultTracker::class, null) as ResultTracker
                ResultTrackingHelper(tracker)
            }
        }
    }
}
