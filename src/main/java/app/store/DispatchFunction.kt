package app.store

import app.args.ScreenArgs
import app.presenter.ItemPresenter
import app.repository.ItemRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Two-argument function selected by [id]: 0 delivers an action to every listener,
 * any other value builds an [ItemPresenter] from a Koin scope and its parameters.
 */
class DispatchFunction(private val id: Int) : (Any?, Any?) -> Any? {
    /**
     * The arguments are cast without checks, so wrong argument types throw ClassCastException
     * here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            val actionForDispatch = p1 as StoreAction
            val actionListeners = p2 as List<ActionListener>
            // Listeners run in list order on the dispatching thread, and a throwing listener stops
            // the rest.
            actionListeners.forEach { listener ->
                listener.onAction(actionForDispatch)
            }
            Unit
        }
        else -> {
            val scope = p1 as Scope
            val parametersHolder = p2 as ParametersHolder
            val config = parametersHolder.get<Config>()
            // The dispatcher is resolved with the Config passed in the parameters.
            val dispatcher = scope.get<ActionDispatcher> { parametersOf(config) }
            val args = parametersHolder.get<ScreenArgs>()
            ItemPresenter(scope.get<ItemRepository>(), dispatcher, args)
        }
    }
}
