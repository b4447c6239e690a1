/*
 * Builds objects for a dependency scope from a recipe chosen by the index fixed at construction,
 * and one index is instead a string filter over two arguments. Factory branches take the scope as
 * p1 and the caller's parameters as p2. Branches that need an ActionDispatcher pull ActionParams
 * from p2 and resolve the dispatcher from the scope with a holder that contains only those params.
 * A missing required parameter stops the call with DefinitionParameterException.
 */
package app.di.factories

import actions.ActionDispatcher
import actions.ActionParams
import actions.DraftParams
import arrays.ArrayUtils
import attended.AttendedContactListSubscriber
import contactdata.ContactRepository
import app.contactlist.usecase.ContactListRepositoryHolder
import functions.TwoArgFunction
import http.HeaderNames
import injection.DependencyScope
import kotlin.jvm.internal.Reflection
import messages.ParameterMessages
import messagethread.DraftSender
import org.koin.core.error.DefinitionParameterException
import parameters.DefinitionParameters
import app.network.api.ResultListener

// Several definition lambdas merged into one class; index selects which one runs.
class FactoryGroupB(@JvmField val index: Int) : TwoArgFunction<Any?, Any?, Any?> {
    /**
     * Casts happen inside each branch, so the filter branch takes two Strings and never needs a
     * scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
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
                // Only ActionParams is passed on to the dispatcher resolution; any other values in
                // paramsHolder stay with this branch.
                val dispatcher = scope.getWithParameters(DefinitionParameters(list, 2), null, dispatcherClass) as ActionDispatcher
                AttendedContactListSubscriber(dispatcher)
            }
            1 -> {
                val scope = p1 as DependencyScope
                // The parameter holder must have the right type here even though this branch reads
                // nothing from it. Only the scope supplies ContactListRepositoryHolder.
                p2 as DefinitionParameters
                val repositoryHolder = scope.get(ContactListRepositoryHolder::class, null) as ContactListRepositoryHolder
                ContactRepository(repositoryHolder)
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
                // DraftParams is checked after the dispatcher has been resolved, so a missing
                // DraftParams still costs a dispatcher lookup before the exception. If both are
                // missing, ActionParams is the one reported.
                val draftParams = paramsHolder.getOrNull(DraftParams::class)
                    ?: throw DefinitionParameterException(ParameterMessages.missingValueMessage(
                        reflectionFactory, DraftParams::class.java, StringBuilder("No value found for type '"), '\''
                    ))
                val resultListener = scope.get(ResultListener::class, null) as ResultListener
                DraftSender(dispatcher, draftParams as DraftParams, resultListener)
            }
            else -> {
                // Any index other than 0, 1 and 2 lands here. p1 is the string being tested, and
                // p2 is cast but not read.
                val key = p1 as String
                p2 as String
                val knownHeaders: List<String> = HeaderNames.knownHeaders
                // Matching ignores case. "content-length" or "CONTENT-LENGTH" give false, while
                // "Accept" gives true, so only that one name is rejected.
                !key.equals("Content-Length", ignoreCase = true)
            }
        }
    }
}
