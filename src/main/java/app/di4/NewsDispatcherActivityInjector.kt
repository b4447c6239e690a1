/*
 * Assembles a NewsDispatcherActivity's fetch action creator, its detail intents and its
 * NewsDispatcher store. screenContext and screenHandle run anew on every call, so each call yields
 * a new Dispatcher. All of those dispatchers carry the scope key read from the activity. That
 * shared key is what lets the actions from the fetch creator reach the store.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import api.NewsApi
import app.news.CandidateMapper
import app.news.DetailState
import app.news.ListContent
import app.news.NewsDetailRepository
import app.news.PersonnelErrorCodeMapping
import app.news.RenewalErrorCodeMapping
import app.news.launch.NewsDetailIntentFactory
import app.news2.NewsStateMapper
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import company.news.flux.FetchNewsActionCreator
import company.news.flux.NewsDispatcher
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId

/**
 * Injects a NewsDispatcherActivity (the activity component's inject(NewsDispatcherActivity)): the
 * fetch's action creator on the news API, the detail screens' intents, and the dispatcher store the
 * activity reads through viewModels(), put into its ViewModelStore once its saved state is restored.
 */
class NewsDispatcherActivityInjector(
    val component: AppComponent,
    val activity: NewsDispatcherActivity,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val target = instance as NewsDispatcherActivity
        target.androidInjector = component.dispatchingAndroidInjector()
        // Unlike the message screens, this news API is created from the shared Retrofit without
        // adding the RxJava 2 call adapter. The repository's mappers and state holders are new on
        // each inject.
        target.fetchNewsActionCreator = FetchNewsActionCreator(
            screenContext(),
            NewsDetailRepository(
                component.retrofitProvider.get().create(NewsApi::class.java),
                component.apiErrorHandlerProvider.get(),
                CandidateMapper(),
                DetailState(),
                PersonnelErrorCodeMapping(),
                RenewalErrorCodeMapping(),
                ListContent(),
            ),
        )
        target.newsDetailIntentFactory = NewsDetailIntentFactory(component.contextProvider.get())
        // The lookup's result is discarded. The call exists only to create the store under its
        // default key before the screen asks for it.
        target.addOnContextAvailableListener {
            ViewModelProvider(target, object : ViewModelProvider.Factory {
                // Only the two-argument create is overridden, so the store can be made only when
                // CreationExtras are passed. createSavedStateHandle needs the owner's saved-state
                // registry and store owner entries in those extras.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    NewsDispatcher(screenContext(), screenHandle(), NewsStateMapper(), extras.createSavedStateHandle()) as T
            })[NewsDispatcher::class.java]
        }
    }

    /** A new Dispatcher on the app's bus, bound to the activity's screen instance. */
    fun screenContext(): Dispatcher = Dispatcher(component.apiClientProvider.get(), screenHandle())

    /**
     * The key is read from the activity's scope holder on each call. checkNotNullFromProvides
     * throws a NullPointerException if that key is null.
     */
    fun screenHandle(): ScreenInstanceId {
        val handle = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(handle)
        return handle
    }
}
