/*
 * Builds the colleague picker fragment's presenter, adapter and request store around a single
 * dispatcher. That dispatcher is keyed on the hosting activity's screen instance, not on the
 * fragment. As a result, the presenter's StoreOwner and the request store both use the host's
 * instance, which is what links the picker to the host.
 */
package app.di4

import api.MessageApi
import app.data.repository.MessageRepository
import app.telvavia.store.StoreOwner
import app.telvavia.store.TelvaViaItemStore
import dagger.android.AndroidInjector
import mellafen.ColleaguePresenter
import mellafen.MellaFenFragment
import messaging.GroupMemberPresenter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder

/**
 * Injects the colleague picker (the members the build's MellaFenFragment declares). Its selection
 * goes to the hosting activity's screen instance, where the host's colleague store
 * (MellaFenStateStore, the same TelvaViaItemStore) holds it.
 */
class MellaFenFragmentInjector(
    val appComponent: AppComponent,
    val fragment: MellaFenFragment,
) : AndroidInjector<Any> {

    override fun inject(target: Any) {
        val instance = target as MellaFenFragment
        instance.androidInjector = appComponent.createDispatchingInjector()
        // requireActivity throws when the fragment is not attached, so inject must run after
        // attachment.
        val activity = fragment.requireActivity()
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        // This one dispatcher is shared by the presenter's StoreOwner and the request store, and
        // both carry the activity's scope.
        val dispatcher = Dispatcher(appComponent.apiClientProvider.get(), scope)
        instance.presenter = ColleaguePresenter(fragment,
            MessageRepository(appComponent.retrofitProvider.get().newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MessageApi::class.java)),
            appComponent.meRepositoryProvider.get(), AppComponent.createEventLogger(appComponent),
            AppComponent.createErrorHandler(appComponent), StoreOwner(dispatcher))
        instance.adapter = GroupMemberPresenter()
        // The store is created for the activity and its scope, matching the dispatcher above,
        // rather than for this fragment.
        instance.requestStore = FluxStore.Factory(dispatcher, scope).create(activity, TelvaViaItemStore::class, ::TelvaViaItemStore)
    }
}
