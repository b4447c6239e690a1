/*
 * Builds the legacy card search screens by hand. The activity injector assembles one
 * SolbeRexPresenter and a navigator. The fragment injector builds a presenter and an adapter for
 * each page from that page's own arguments. Each inject call reads the graph's providers again, so
 * what it builds is new per call except where a provider caches. The presenters, adapters and
 * navigator are bound to the activity or fragment given at construction, while the fields are set
 * on the inject target. An injector built for one screen and used on another would therefore wire
 * the second screen to the first.
 */
package app.di4

import app.solberex.SolbeRexFragmentPresenter
import app.solberex.SolbeRexPresenter
import app.usecase.RecentlyViewedTelvaViaUseCase
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexAdapter
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import dagger.android.AndroidInjector
import galdaria.GaldaRiaUseCase
import app.location.LocaleSetting
import account.GetMeUseCase
import data.local.ServiceSettingStore
import data.local.TelvaViaSortPreferences
import search.SearchItem

/**
 * Fills LegacySolbeRexActivity's fields: the search presenter over this activity (the card use case, the signed-in
 * user, the shared API error handlers) and the advanced search's intents.
 */
class LegacySolbeRexActivityInjector(
    private val component: AppComponent,
    private val activity: LegacySolbeRexActivity,
) : AndroidInjector<LegacySolbeRexActivity> {

    override fun inject(instance: LegacySolbeRexActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        // The presenter is created first and its remaining dependencies are set as properties.
        // Only then is it published on the activity, so the activity's field never holds a
        // half-filled presenter.
        val presenter = SolbeRexPresenter(activity, component.actionDispatcherProvider.get())
        presenter.meRepository = component.createSyncUseCase()
        // Both preference stores wrap the default preferences from the same provider. The
        // signed-in user is read through createSyncUseCase, which is also the source of
        // meRepository above.
        presenter.searchUseCase = GaldaRiaUseCase(
            sortSettingDataSource = TelvaViaSortPreferences(component.defaultPreferencesProvider.get()),
            solbeRexRepository = component.solbeRexRepository(),
            serviceSettingLocalDataSource = ServiceSettingStore(component.defaultPreferencesProvider.get()),
            meProvider = GetMeUseCase(component.createSyncUseCase()),
        )
        presenter.telvaViaUseCase = component.telvaViaUseCaseProvider.get()
        presenter.errorHandler = component.apiErrorMessageHandlerProvider.get()
        presenter.forceLogoutHandler = component.forceLogoutHandlerProvider.get()
        instance.presenter = presenter
        instance.eventHelper = app.search5.SearchNavigator(activity)
    }
}

/**
 * Fills one SolbeRexFragment page of the search: its presenter searches the scope the page's arguments name
 * ("key.scope"), and its adapter shows the owner when "key.show.owner.info" is set; both listeners are the page.
 */
class SolbeRexFragmentInjector(
    private val component: AppComponent,
    private val fragment: SolbeRexFragment,
) : AndroidInjector<SolbeRexFragment> {

    override fun inject(instance: SolbeRexFragment) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        // requireArguments throws if the page was created without arguments. The scope and the
        // owner flag both come from this one bundle.
        val arguments = fragment.requireArguments()
        // A missing "key.scope" entry, or one that is not a SearchItem, makes this cast throw.
        instance.presenter = SolbeRexFragmentPresenter(
            fragment, arguments.getSerializable("key.scope") as SearchItem, component.telvaViaUseCaseProvider.get(),
            RecentlyViewedTelvaViaUseCase(component.bizCardsApiProvider.get()), component.telvaViaLocalCache(),
            component.meRepositoryProvider.get(), component.apiErrorMessageHandlerProvider.get(),
            component.forceLogoutHandlerProvider.get(), component.actionDispatcherProvider.get(),
        )
        // getBoolean gives false when "key.show.owner.info" is absent, so owner info stays hidden
        // unless the arguments set it.
        instance.adapter = SolbeRexAdapter(fragment, fragment, arguments.getBoolean("key.show.owner.info"), component.imageLoaderProvider.get())
        instance.localeSetting = LocaleSetting
    }
}
