/*
 * Wires the card inbox activity: one repository, a store created ahead of onCreate, and a set of
 * action creators. Everything is built inside injectActivity, so it all shares one scope key.
 * inject only casts and delegates, so both entry points build the same objects. Each action
 * creator receives a new Dispatcher from the local dispatcher function. The repository,
 * preferences, tracker and application scope are read once per injection and shared.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.SuggestedTelvaViaApi
import app.pribevo.CloseTutorialActionCreator
import app.pribevo.DismissCandidateActionCreator
import app.pribevo.DispatcherHolder
import app.pribevo.FetchCandidatesDependencies
import app.pribevo.NeverShowAgainDependencies
import app.pribevo.PribeVoReducer
import app.pribevo.TakeInTelvaViaActionCreator
import app.pribevo.UndoDismissActionCreator
import app.pribevo.model.PribeVoStateUpdater
import app.pribevo.tracking.PribeVoTracker
import app.tag.TagSelectionIntentFactory
import app.telvavia.inbox.ZenroZaRepository
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import companydetails.flux.FetchCompanyV2Dispatcher
import dagger.android.AndroidInjector
import data.local.SharedPreferenceHolder
import data.local.SharedPreferencesHolder
import priretro.ConfigHolder
import priretro.PrireTroInjector
import pribevo.BackActionCreator
import pribevo.CandidateSelectActionCreator
import pribevo.ConfirmActionCreator
import pribevo.DeleteActionCreator
import pribevo.ReloadActionCreator
import pribevo.SortActionCreator
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import tutorial.BizCardDependencies

/**
 * Injects the card inbox. Every dispatcher carries the activity's screen instance id, which the
 * inbox store listens under. Fetch, reload and the tutorial flag run in the activity's lifecycle
 * scope; dismiss, undo, never show again, take in and the tutorial write on the application scope.
 */
class PrireTroActivityInjector(
    private val component: AppComponent,
) : AndroidInjector<Any>, PrireTroInjector {

    /**
     * The cast throws ClassCastException if anything other than a PrireTroActivity is passed in.
     */
    override fun inject(instance: Any) = injectActivity(instance as PrireTroActivity)

    override fun injectActivity(activity: PrireTroActivity) {
        // The key is read once and captured by the local dispatcher function, so every Dispatcher
        // made below carries this same key.
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        fun dispatcher() = Dispatcher(component.apiClientProvider.get(), scope)
        // This single repository instance is shared by the fetch, reload, take-in, undo,
        // never-show-again and dismiss creators.
        val repository = ConfigHolder(RepositoryHolder(ZenroZaRepository(
            component.retrofitProvider.get().create(SuggestedTelvaViaApi::class.java),
            component.apiErrorHandlerProvider.get(),
            app.telvavia.inbox.TagRepository(), app.telvavia.inbox.BusinessCardRepository(),
            app.telvavia.inbox.CompanyRepository(), app.telvavia.inbox.UserRepository(),
            app.telvavia.inbox.BinaryCache(), app.telvavia.inbox.ItemSection()
        )))
        // These are read once and reused. The application scope goes to several creators, the
        // preferences to both tutorial creators, and the tracker to the store's PribeVoTracker and
        // to analyticsSender.
        val applicationScope = component.applicationScopeProvider.get()
        val preferences = component.appPreferencesProvider.get()
        val tracker = AppComponent.createMixpanelTracker(component)
        // The factory makes a new reducer on each call, and every reducer it makes gets a fresh
        // Dispatcher on the same scope.
        activity.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PribeVoReducer(dispatcher(), scope, PribeVoStateUpdater(), PribeVoTracker(tracker)) as T
        }
        // The store is put in the activity's ViewModelStore now, where the screen's viewModels() finds it: it
        // listens from before onCreate dispatches Loading and launches the fetch.
        ViewModelProvider(activity.viewModelStore, activity.viewModelFactory)[PribeVoReducer::class.java]
        activity.eventLogger = locale.LocaleSetting(0)
        activity.fetchPrireTroActionCreator = FetchCandidatesDependencies(activity.lifecycleScope, dispatcher(), repository)
        activity.selectionActionCreator = TakeInTelvaViaActionCreator(dispatcher(), repository, applicationScope)
        activity.sortActionCreator = SortActionCreator(dispatcher())
        activity.deleteActionCreator = DeleteActionCreator(dispatcher())
        activity.undoDismissOrNeverShowAgainZenroZaCandidateActionCreator =
            UndoDismissActionCreator(dispatcher(), repository, applicationScope)
        activity.checkActionCreator = NeverShowAgainDependencies(dispatcher(), repository, applicationScope)
        activity.dismissZenroZaCandidateActionCreator = DismissCandidateActionCreator(dispatcher(), repository, applicationScope)
        // The close-tutorial write goes through its own holder chain over the app preferences,
        // apart from the card repository.
        activity.closeTutorialActionCreator = CloseTutorialActionCreator(
            dispatcher(), ConfigHolder(RepositoryHolder(SharedPreferencesHolder(preferences))), applicationScope)
        activity.confirmActionCreator = ConfirmActionCreator(dispatcher())
        activity.backActionCreator = BackActionCreator(dispatcher())
        activity.candidateActionCreator = DispatcherHolder(dispatcher())
        activity.candidateSelectActionCreator = CandidateSelectActionCreator(dispatcher())
        // The tutorial flag is read through a different holder class, SharedPreferenceHolder, over
        // the same preferences object that the close-tutorial write uses.
        activity.getTutorialReadFlagActionCreator =
            BizCardDependencies(activity.lifecycleScope, dispatcher(), SharedPreferenceHolder(preferences))
        activity.reloadActionCreator = ReloadActionCreator(dispatcher(), activity.lifecycleScope, repository)
        activity.resultHandler = FetchCompanyV2Dispatcher(dispatcher())
        // This is the same tracker instance that the store's PribeVoTracker wraps.
        activity.analyticsSender = tracker
        activity.featureFlags = TagSelectionIntentFactory(activity)
    }
}
