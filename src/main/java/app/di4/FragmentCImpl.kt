/*
 * This is a Hilt fragment component built by hand, which fills fields of its fragment-level
 * targets from the app and activity components. Each injection reads providers from AppComponent
 * and builds routers and factories over the application context. It obtains stores through
 * createStoreFactory, which makes a fresh Dispatcher and factory on each call, always over the
 * screen instance of the host activity. Two other fragment types are handed, together with this
 * component, to CompanyInsightInjections.
 */
package app.di4

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.contacts.ui.ToolbarInsetsListener
import app.intent2.IntentFactoryImpl
import app.location.LocaleSetting
import app.model.company.ContactMessageThreadCountViewProperty
import app.navigation.IntentFactory
import app.personDetail.ContactIdStore
import app.personDetail.PersonDetailNavigation
import app.personDetail.PersonDetailUseCase
import app.persondetail.additionalitem.PersonAdditionalItemFetchActionCreator
import app.persondetail.additionalitem.PersonAdditionalItemFetchStore
import app.persondetail.ui.CompanyNewsCompanyNewsItemBinding
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.FragmentComponentInjector
import app.persondetail.ui.PersonDetailViewModel
import app.persondetail.ui.contactIdStoreFactory
import app.tag.TagSelectionIntentFactory
import app.zaltanix.ZaltaNixIntentFactory
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.additionalitem.FetchActionCreatorFactory
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import ui.recycler.StringResolver

/**
 * Fragment component of the Hilt fragments in the build: injects person detail's two pages (person
 * info and own card). Their flux stores are kept in the host activity's ViewModelStore under the
 * activity's screen instance, so the activity's actions reach them.
 */
class FragmentCImpl(
  val appComponent: AppComponent,
  val activityRetainedComponent: ActivityRetainedComponentImpl,
  val activityComponent: ActivityCImpl,
  val fragment: Fragment,
) : FragmentComponent,
  FragmentComponentInjector,
  CompanyNewsCompanyNewsItemBinding,
  app.injection.FragmentInjector,
  DefaultViewModelFactories.FragmentEntryPoint,
  GeneratedComponent {

  /**
   * Delegates, so Hilt view models in these fragments use the same factory source as the activity.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
    activityComponent.getHiltInternalFactoryFactory()

  override fun accept(contactDetailHost: ContactDetailHost) {
    // The component's context, not the fragment's, backs every router and resolver built below.
    val context: Context = appComponent.contextProvider.get()
    // Constructed directly rather than through a ViewModelProvider, so each accept call creates a
    // new view model instance.
    contactDetailHost.latestInfoSectionViewModel = PersonDetailViewModel(
      StringResolver(context),
      appComponent.userUseCaseProvider.get(),
      AppComponent.getActionDispatcher(appComponent),
      appComponent.callSettingsRepositoryProvider.get(),
      LocaleSetting(0),
      PersonDetailUseCase(),
    )
    // Read from the same provider that supplies the view model's call settings argument.
    contactDetailHost.settingsUseCase = appComponent.callSettingsRepositoryProvider.get()
    contactDetailHost.legacyModuleRouter = IntentFactoryImpl(context)
    contactDetailHost.appRouter = IntentFactory(context)
    contactDetailHost.navigator = TelvaViaDetailActivity.ImagePreviewModuleRouter(context)
    contactDetailHost.personDetailModuleRouter = ZaltaNixIntentFactory(context)
    contactDetailHost.dialer = ContactMessageThreadCountViewProperty.ThreadCountStringResolver(context)
    // One activity instance is used for both stores and for the action creator's lifecycle scope.
    // The fetch therefore runs for as long as the activity lives, not just the page.
    val activity = activityComponent.fragmentActivityProvider.get()
    contactDetailHost.personInfoNewMessageThreadCreatedStateStore =
      createStoreFactory().createForActivity(activity, ContactIdStore::class, contactIdStoreFactory)
    contactDetailHost.additionalItemFetchActionCreator = PersonAdditionalItemFetchActionCreator(
      appComponent.apiErrorHandlerProvider.get(),
      createDispatcher(),
      activity.lifecycleScope,
      ToolbarInsetsListener(appComponent.createMemoUseCase()),
    )
    // Pairs with the action creator above: both go through a dispatcher of this component over the
    // same activity screen instance.
    contactDetailHost.additionalItemFetchStateStore =
      createStoreFactory().createForActivity(activity, PersonAdditionalItemFetchStore::class, FetchActionCreatorFactory)
    contactDetailHost.tracker = AppComponent.getActionDispatcher(appComponent)
  }

  override fun inject(fragment: OwnTelvaViaFragment) {
    val context: Context = appComponent.contextProvider.get()
    fragment.meRepository = appComponent.meRepositoryProvider.get()
    fragment.cardImageLoader = TagSelectionIntentFactory(context)
    fragment.cardFormatter = TelvaViaDetailActivity.ImagePreviewModuleRouter(context)
    fragment.cardNavigator = ZaltaNixIntentFactory(context)
    fragment.companyDetailHolder =
      CompanyDetailIntentFactory(context, appComponent.callSettingsRepositoryProvider.get(), LocaleSetting(0))
    // The host cast below throws ClassCastException if the activity does not implement
    // PersonDetailNavigation. Every factory argument is read on each inject, but ViewModelProvider
    // uses the factory only when the page's store has no PersonDetailViewModel yet; otherwise it
    // returns the existing one.
    val factory = com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel.Factory(
      StringResolver(context),
      appComponent.meRepositoryProvider.get(),
      appComponent.imageLoaderProvider.get(),
      appComponent.portraitLoader.get(),
      AppComponent.getActionDispatcher(appComponent),
      appComponent.callSettingsRepositoryProvider.get(),
      LocaleSetting(0),
      // The person detail host: the activity holding the page.
      activityComponent.fragmentActivityProvider.get() as PersonDetailNavigation,
    )
    // Kept in the page's ViewModelStore, so it lives as long as the page.
    fragment.ownTelvaViaViewModel = ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)[
      com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel::class.java,
    ]
  }

  /**
   * Both insight fragments are filled by CompanyInsightInjections, which receives this component
   * itself.
   */
  override fun inject(fragment: app.injection.FinanceInfoFragment) = CompanyInsightInjections.inject(this, fragment)

  override fun inject(fragment: app.detail.AnalysisReportFragment) = CompanyInsightInjections.inject(this, fragment)

  /** A new Dispatcher per call over the app's action bus and the host activity's screen instance. */
  fun createDispatcher(): Dispatcher =
    Dispatcher(appComponent.apiClientProvider.get(), getActivityScope())

  /**
   * Its Dispatcher and the factory each resolve the activity scope separately, both from the same
   * host activity.
   */
  fun createStoreFactory(): FluxStore.Factory = FluxStore.Factory(createDispatcher(), getActivityScope())

  /**
   * Resolved on every call from the activity component's activity; this ties every dispatcher and
   * store built here to that activity's screen instance.
   */
  fun getActivityScope(): ScopeHolder.ActivityScope =
    ScopeHolder.Provider.getOrCreateForActivity(activityComponent.fragmentActivityProvider.get()).key
}
