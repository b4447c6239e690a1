package app.di.factories

import launch.LaunchRouter
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import routing.DetailRouter
import routing.ListRouter
import routing.SearchRouter
import app.analytics.event.ScreenContext
import screen.ScreenKey

/**
 * Every router needs a ScreenKey in the caller's parameters; if it is missing,
 * parametersHolder.get fails when the router is requested.
 */
internal fun Module.useCases() {

    //--- use cases ---//

    /**
     * Provide the [LaunchRouter]; the screen context is resolved first
     * from the key passed by the caller.
     */
    factory { parametersHolder ->
        val context = get<ScreenContext> { parametersOf(parametersHolder.get<ScreenKey>()) }
        // Only context receives the key; the other two arguments are resolved with no parameters.
        LaunchRouter(get(), context, get())
    }

    /**
     * Provide the [DetailRouter].
     */
    factory { parametersHolder ->
        DetailRouter(
            get { parametersOf(parametersHolder.get<ScreenKey>()) },
            get()
        )
    }

    /**
     * Provide the [ListRouter].
     */
    factory { parametersHolder ->
        ListRouter(
            get { parametersOf(parametersHolder.get<ScreenKey>()) },
            get()
        )
    }

    /**
     * Provide the [SearchRouter].
     */
    factory { parametersHolder ->
        SearchRouter(
            get { parametersOf(parametersHolder.get<ScreenKey>()) },
            get()
        )
    }

}
