/*
 * Picks one of four view models or stores by a fixed index, and every branch starts the same way.
 * The caller's DispatcherKey is required, wrapped as the sole parameter and used to resolve an
 * ActionDispatcher from the Scope. Indices 0 and 3 then draw extra services from the scope, while
 * indices 1 and 2 need only the dispatcher.
 */
package app.di.factories

import fenlavia.FenlaViaStore
import app.telvavia.registration.FenlaViaMapper
import app.contactlist.usecase.ContactListUseCase

import arrays.ArrayUtils

import dorvefen.KnowledgeKeysViewModel

import telvavia.registration.StateUpdater

import flux.ActionDispatcher
import flux.DispatcherKey

import functions.TwoArgFunction

import com.welrerio.domain.constant.Scope

import notification.BatteryOptimisationViewModel
import notification.CreatorModel

import org.koin.core.error.DefinitionParameterException

import injection.InjectionParameters

// Builds the dependency selected by [index] from the scope and the passed parameters.
class ViewModelFactory(@JvmField val index: Int): TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        // Both casts run before branching, so wrong argument types throw ClassCastException for
        // every index.
        val scope = p1 as Scope
        val it = p2 as InjectionParameters
        when(index) {
            0 -> {
                // For every index, a call without a DispatcherKey throws
                // DefinitionParameterException with the type name in its message.
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                // Because the new parameters are built from just the key, no values beyond the
                // DispatcherKey are passed to the ActionDispatcher definition.
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                // ContactListUseCase is fetched after the dispatcher is resolved.
                return KnowledgeKeysViewModel(scope.get(ContactListUseCase::class, null) as ContactListUseCase,
                    actionDispatcher) }
            1 -> {
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                return CreatorModel(actionDispatcher) }
            2 -> {
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                return BatteryOptimisationViewModel(actionDispatcher) }
            else -> {
                // Index 3 and any out-of-range index land here.
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                // FenlaViaMapper and StateUpdater are resolved from the scope in constructor
                // order, after the dispatcher.
                return FenlaViaStore(actionDispatcher,
                    scope.get(FenlaViaMapper::class, null) as FenlaViaMapper,
                    scope.get(StateUpdater::class, null) as StateUpdater) }
        }
    }
}
