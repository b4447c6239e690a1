/*
 * Returns a view model for categories 0 and 1, or a reflectively built object for any other
 * category. The first two categories cast the untyped arguments to a Koin Scope and
 * ParametersHolder, and a wrong argument type fails with ClassCastException at the cast. Every
 * other category reads the arguments as a KClass and a KType list, runs the list through
 * collectTypes with TypeFilters, and hands both lists to createFromTypes.
 */
package app.di.factories

import app.flux.ActionDispatcher
import app.flux.Dependency
import app.di.config.PagingConfig
import app.state5.ResourceProvider
import app.contactlist.ContactListViewModel
import app.messagethread.MessageThreadViewModel
import app.handlers.MultiActionInvoker
import app.work.collectTypes
import app.work.createFromTypes
import app.util.types.TypeFilters

import kotlin.reflect.KClass
import kotlin.reflect.KType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory definitions for view models; [category] picks which one is built.
 * The last category instead builds for a class from its list of type arguments.
 */
class ViewModelDefinitionFactory(
    val category: Int,
) : (Any, Any) -> Any? {
    override fun invoke(first: Any, second: Any): Any? = when (category) {
        0 -> {
            val scope = first as Scope
            val params = second as ParametersHolder
            val dep = params.get<Dependency>()
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
            ContactListViewModel(scope.get(), dispatcher)
        }
        1 -> {
            val scope = first as Scope
            val params = second as ParametersHolder
            val dep = params.get<Dependency>()
            // Paging config and resource provider come from the caller's parameters, not the
            // scope, so each call must pass them along with the Dependency.
            val pagingConfig = params.get<PagingConfig>()
            val resourceProvider = params.get<ResourceProvider>()
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(dep) }
            MessageThreadViewModel(
                store = dispatcher,
                storeThread = scope.get(),
                historyItemsMapper = scope.get(),
                resourceProvider = resourceProvider,
                pagingConfig = pagingConfig,
            )
        }
        else -> {
            val clazz = first as KClass<*>
            // The cast checks only that the value is a List; its element types are erased, so a
            // non-KType element surfaces later, where it is used.
            val types = second as List<KType>
            // The non-null assertion throws NullPointerException when collectTypes returns null
            // for these types.
            val resolved = collectTypes(TypeFilters, types, true)!!
            // The invoker is given the original unfiltered list, while createFromTypes gets the
            // resolved one.
            createFromTypes(clazz, resolved, MultiActionInvoker(13, types))
        }
    }
}
