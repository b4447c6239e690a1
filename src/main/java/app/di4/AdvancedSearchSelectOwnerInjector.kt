/*
 * Wires an AdvancedSearchSelectOwnerActivity. Its presenter gets a UserApi on a Retrofit copy with
 * async Rx calls, the stored signed-in user and the shared API error handlers.
 */
package app.di4

import api.UserApi
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import dagger.android.AndroidInjector
import search.AdvancedSearchSelectOwnerPresenter

/** Injects the advanced search's owner selection: its presenter pages the users the API finds. */
class AdvancedSearchSelectOwnerInjector(val component: AppComponent) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // The cast throws for any other type, and the map binds this injector only to that
        // activity.
        val activity = instance as AdvancedSearchSelectOwnerActivity
        activity.androidInjector = component.createDispatchingInjector()
        activity.presenter = AdvancedSearchSelectOwnerPresenter(
            activity,
            component.retrofitProvider.get().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build().create(UserApi::class.java),
            component.meRepositoryProvider.get(),
            AppComponent.createEventLogger(component),
            AppComponent.createErrorHandler(component),
        )
        // This is the DoubleCheck-scoped PortraitLoader that the other screens share, not a new
        // one.
        activity.imageLoader = component.portraitLoader.get()
    }
}
