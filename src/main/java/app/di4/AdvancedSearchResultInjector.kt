/*
 * Wires an AdvancedSearchResultActivity when the dispatching injector reaches it. The presenter
 * gets the query that the intent carries and a BizCardsApi with async Rx calls. The activity also
 * gets its list adapter and a router built over itself.
 */
package app.di4

import api.BizCardsApi
import app.callbacks2.AdvancedSearchResultPresenter
import com.welrerio.domain.entity.SearchQuery
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity
import com.welrerio.feature.advancedsearch.AdvancedSearchTelvaViaAdapter
import dagger.android.AndroidInjector
import navigation.AppRouter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Injects the advanced search's result list: its presenter searches the conditions the search form
 * put in the intent; the activity itself takes the row taps.
 */
class AdvancedSearchResultInjector(val component: AppComponent) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // The cast throws for any other type, and the factory map binds this injector only to
        // AdvancedSearchResultActivity.
        val activity = instance as AdvancedSearchResultActivity
        activity.androidInjector = component.createDispatchingInjector()
        // The intent must carry the query: a missing extra is null, and casting null to
        // SearchQuery throws.
        @Suppress("DEPRECATION")
        val query = activity.intent.getSerializableExtra(AdvancedSearchActivity.KEY_SEARCH_QUERY) as SearchQuery
        // Each injection builds its own Retrofit from the shared one and adds createAsync, so the
        // Rx calls run asynchronously on the HTTP client's threads.
        activity.presenter = AdvancedSearchResultPresenter(
            activity,
            query,
            component.retrofitProvider.get().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
                .create(BizCardsApi::class.java),
            AppComponent.createEventLogger(component),
            AppComponent.createErrorHandler(component),
            AppComponent.getActionDispatcher(component),
        )
        activity.adapter = AdvancedSearchTelvaViaAdapter(activity, true, component.imageLoaderProvider.get())
        activity.router = AppRouter(activity)
    }
}
