/*
 * Wires a TelvaViaDetailTagListActivity for the flux flow. One Dispatcher, bound to the activity's
 * scope key, is handed to both the store and the tag fetch, so what the fetch dispatches goes
 * through the same dispatcher the store was built with.
 */
package app.di4

import app.dispatch2.TelvaViaDetailTagItemViewProperty
import bizcardtagstore.TelvaViaDetailTagItemListFetchActionCreator
import bizcardtagstore.TelvaViaDetailTagStore
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailStoreConstructor
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagEpoxyController
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder

/**
 * Injects one TelvaViaDetailTagListActivity: its tag store and the fetch of the card's tags share the activity's
 * scope, so the fetched rows reach the store; the activity takes the rows' retry taps.
 */
class ApexBalloonBinding(
    val component: AppComponent,
    val module: TelvaViaDetailTagListActivity.Companion,
    val activity: TelvaViaDetailTagListActivity,
) : AndroidInjector<TelvaViaDetailTagListActivity> {

    override fun inject(instance: TelvaViaDetailTagListActivity) {
        // dispatchingAndroidInjector delegates to createDispatchingInjector, so each call builds a
        // new injector over the whole factory map.
        instance.androidInjector = component.dispatchingAndroidInjector()
        // The key is looked up, or created, for the activity this binding was constructed with
        // rather than for instance.
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        // Throws a NullPointerException right away if the holder yields no key.
        Preconditions.checkNotNullFromProvides(scope)
        // The store and the action creator below must share this one Dispatcher instance.
        val dispatcher = Dispatcher(component.apiClientProvider.get(), scope)
        instance.store = FluxStore.Factory(dispatcher, scope)
            .createViewModel(activity, TelvaViaDetailTagStore::class, TelvaViaDetailStoreConstructor)
        // Fetches the card's tags through the shared BizCardsApi and reports errors to the shared
        // ApiErrorHandler. It labels the rows with resources from the application context.
        instance.telvaViaDetailTagItemListFetchActionCreator = TelvaViaDetailTagItemListFetchActionCreator(
            dispatcher, activity, component.bizCardsApiProvider.get(), component.apiErrorHandlerProvider.get(),
            TelvaViaDetailTagItemViewProperty.ResourceProvider(component.contextProvider.get()))
        instance.telvaViaDetailTagEpoxyController = TelvaViaDetailTagEpoxyController(activity)
    }
}
