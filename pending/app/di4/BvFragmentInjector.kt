/*
 * Fills a DScreen's injected fields from AppComponent and from the screen instance scope of the
 * fragment passed to the constructor; the module argument is not kept. Values are built from that
 * fragment but written onto the instance handed to inject. Each Dispatcher pairs a fresh client
 * from apiClientProvider with the fragment's scope. That scope is looked up anew and passed
 * through NonNullChecker before each use: once for the balloon action, once for the event
 * dispatcher and once for the store factory.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import app.contactlist2.DScreen
import app.screen3.NonNullChecker
import app.visibility.actions.ShowFollowingCompanyBalloonAction
import app.visibility.actions.VisibilityStatusActionHandler
import dagger.android.AndroidInjector
import app.scopemap.ScopeMapHolder
import screeninstance.Dispatcher
import screeninstance.ScreenInstance
import screeninstance.ScreenInstanceEventStore

class BvFragmentInjector constructor(
    val component: AppComponent,
    bvModule: DScreen.Companion,
    val fragment: DScreen
) :
    AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // Throws ClassCastException if inject is handed anything other than a DScreen.
        val target = instance as DScreen
        target.androidInjector = component.createDispatchingInjector()
        val balloonApiClient = component.apiClientProvider.get()
        val balloonScope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(balloonScope)
        target.balloonAction = ShowFollowingCompanyBalloonAction(
            Dispatcher(
                balloonApiClient,
                balloonScope
            ),
            fragment.lifecycleScope,
            component.contactUseCase.get()
        )
        val eventApiClient = component.apiClientProvider.get()
        val eventScope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(eventScope)
        val eventDispatcher = Dispatcher(eventApiClient, eventScope)
        val factoryScope = ScreenInstance.ofFragment(fragment).scope
        NonNullChecker.checkNotNull(factoryScope)
        target.eventStore = ScreenInstanceEventStore.Factory(
            eventDispatcher,
            factoryScope
        ).getOrCreateForFragment(
            fragment,
            VisibilityStatusActionHandler::class,
            ::VisibilityStatusActionHandler
        )
        // trackingDispatcher and tracker come from two different component sources: the static
        // getActionDispatcher and actionDispatcherProvider.
        target.trackingDispatcher = AppComponent.getActionDispatcher(component)
        target.scopeMap =
            ScopeMapHolder(
                component.createSyncUseCase()
            )
        target.tracker = component.actionDispatcherProvider.get()
    }
}
