/*
 * Chooses between two constructions by index, both starting from an ActionDispatcher resolved with
 * the caller's DispatcherKey. Index 0 hands that dispatcher alone to a view model. Every other
 * index also requires a StoreArgument and builds a binding from both.
 */
package app.di.factories

import app.biz.details.KnowledgeViewModel

import arrays.ArrayUtils

import flux.ActionDispatcher
import flux.DispatcherKey
import flux.StoreArgument

import functions.TwoArgFunction

import com.welrerio.domain.constant.Scope

import databinding.FinanceAndPerformanceInfoChildItemBinding

import org.koin.core.error.DefinitionParameterException

import injection.InjectionParameters

// Builds the dependency selected by [index] from the scope and the passed parameters.
class ParamPairFactory(@JvmField val index: Int): TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        // Cast before the branch, so every index demands a Scope and InjectionParameters or throws
        // ClassCastException.
        val scope = p1 as Scope
        val it = p2 as InjectionParameters
        when(index) {
            0 -> {
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                // The rebuilt list holds just the key, so the dispatcher lookup ignores the
                // caller's other parameters.
                val list = ArrayUtils.toArrayList(values)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(list, 2), null,
                    ActionDispatcher::class) as ActionDispatcher
                // Index 0 reads no StoreArgument, even if one is passed.
                return KnowledgeViewModel(actionDispatcher) }
            else -> {
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val list = ArrayUtils.toArrayList(values)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(list, 2), null,
                    ActionDispatcher::class) as ActionDispatcher
                // Checked after DispatcherKey, so when both are missing the exception names
                // DispatcherKey.
                val d = it.findByType(StoreArgument::class)
                    ?: throw DefinitionParameterException("No value found for type '${StoreArgument::class.java.name}'")
                return FinanceAndPerformanceInfoChildItemBinding(actionDispatcher, d as StoreArgument) }
        }
    }
}
