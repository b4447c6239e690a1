/*
 * Builds a ViewModelCImpl for each view model that Hilt's factory creates, joining the app and
 * activity-retained components with that view model's SavedStateHandle and ViewModelLifecycle. The
 * factory sets both values on ViewModelCBuilder and calls build, then reads the component's
 * provider map. In that map each key names a view model class, and its SwitchingProvider builds
 * that class by a numeric id. Store-style view models take a fresh Dispatcher from
 * createDispatcher and the screen instance id from the retained component. VIEW_MODEL_KEYS lists
 * the same class names as the provider map.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di4.ActivityRetainedComponentImpl
import app.di4.AppComponent
import app.di4.candidatesCountDeps
import app.model.company.ReactionState
import app.persondetail.ui.PersonContactViewModel
import app.persondetail.ui.PersonDetailMemoSource
import app.persondetail.ui.PersonDetailViewModel2
import app.persondetail.ui.PersonRelatedUserViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import javax.inject.Provider
import ui.recycler.StringResolver

/**
 * Builds the view model component Hilt's view model factory asks for. It is given the app and
 * retained components, not an activity's, so the view models it builds cannot depend on
 * activity-scoped bindings.
 */
class ViewModelCBuilder(
  val appComponent: AppComponent,
  val activityRetainedComponent: ActivityRetainedComponentImpl,
) : ViewModelComponentBuilder {
  /**
   * Null until savedStateHandle is called; build refuses to run while this or viewModelLifecycle
   * is still null.
   */
  private var savedStateHandle: SavedStateHandle? = null
  private var viewModelLifecycle: ViewModelLifecycle? = null

  /**
   * Both setters return the builder so the calls chain; their order does not matter, only that
   * both run before build.
   */
  override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
    // checkNotNull throws NullPointerException here on a null handle, so the failure shows at the
    // call and not later at build.
    savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    return this
  }

  override fun build(): ViewModelComponent {
    // checkBuilderRequirement throws IllegalStateException naming the missing type, so the two
    // non-null assertions below cannot fail.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    // Each build makes a new component; the builder keeps its values, so a second build would
    // share the same handle and lifecycle.
    return ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle!!, viewModelLifecycle!!)
  }

  /** One view model's component: a new view model per provider call. */
  class ViewModelCImpl(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
  ) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * A new map is built on each call. LazyClassKeyMap matches a requested view model Class
     * against these keys by its class name, so a key string that differs from the class's name is
     * never found. The SwitchingProvider id beside a key must select the branch that builds that
     * same class.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
      LazyClassKeyMap.of(
        ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(4)
          .put(PERSON_DETAIL_VIEW_MODEL_2, SwitchingProvider(this, 0))
          .put(PERSON_CONTACT_VIEW_MODEL, SwitchingProvider(this, 1))
          .put(PERSON_DETAIL_MEMO_SOURCE, SwitchingProvider(this, 2))
          .put(PERSON_RELATED_USER_VIEW_MODEL, SwitchingProvider(this, 3))
          .put(COUNTRY_SELECT_STORE, SwitchingProvider(this, 4))
          .put(EDIT_SOLVI_RA_VIEW_MODEL, SwitchingProvider(this, 5))
          .put(EXECUTIVES_VIEW_MODEL, SwitchingProvider(this, 10))
          .put(COMPANY_INFORMATION_VIEW_MODEL, SwitchingProvider(this, 11))
          .put(COMPANY_DETAIL_SOC_STORE, SwitchingProvider(this, 12))
          .build(),
      )

    /**
     * Empty because no view model of this component is created through an assisted factory.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Makes a new Dispatcher on every call, joining the app's API client with the retained
     * component's screen instance id.
     */
    fun createDispatcher() = screeninstance.Dispatcher(appComponent.apiClientProvider.get(), activityRetainedComponent.screenInstanceIdProvider.get())

    /** Ids 0 to 3 are the person info page's view models, in the order of the keys. */
    class SwitchingProvider(val viewModelComponent: ViewModelCImpl, val id: Int) : Provider<ViewModel> {
      // Returns a new view model on every call; this when is the only place that ties an id to a
      // class.
      override fun get(): ViewModel {
        // Cases 0 to 3 draw only on the app component; cases 4 and up also use the view model
        // component's dispatcher and screen instance id.
        val appComponent = viewModelComponent.appComponent
        // An id with no branch throws AssertionError carrying the id.
        return when (id) {
          0 -> PersonDetailViewModel2(
            appComponent.imageLoaderProvider.get(),
            appComponent.portraitLoader.get(),
            appComponent.meRepositoryProvider.get(),
          )
          1 -> PersonContactViewModel(
            appComponent.userUseCaseProvider.get(),
            AppComponent.getActionDispatcher(appComponent),
            ReactionState.ReactionResolver(appComponent.contextProvider.get()),
          )
          2 -> PersonDetailMemoSource(
            appComponent.userUseCaseProvider.get(),
            appComponent.meRepositoryProvider.get(),
            AppComponent.getActionDispatcher(appComponent),
          )
          3 -> PersonRelatedUserViewModel(
            appComponent.userUseCaseProvider.get(),
            StringResolver(appComponent.contextProvider.get()),
            AppComponent.getActionDispatcher(appComponent),
          )
          // The country picker's and the memo editor's stores, on the screen's instance id.
          4 -> telvavia.countryselect.CountrySelectStore(viewModelComponent.createDispatcher(), viewModelComponent.activityRetainedComponent.screenInstanceIdProvider.get(), viewModelComponent.savedStateHandle)
          // Cases 4 and 5 are the only ones handed this view model's SavedStateHandle.
          5 -> solvira.EditSolviRaViewModel(viewModelComponent.createDispatcher(), viewModelComponent.activityRetainedComponent.screenInstanceIdProvider.get(), mapper.MemoMapper(), viewModelComponent.savedStateHandle)
          // The company executives list's store, on the screen's instance id.
          10 -> companydetail.dalnolor.flux.ContactViewModel(viewModelComponent.createDispatcher(), viewModelComponent.activityRetainedComponent.screenInstanceIdProvider.get(), app.mirivel.MiriVelRepository(appComponent.candidatesCountDeps()))
          // The SOC company information screen's store, on the screen's instance id.
          11 -> companydetails.flux.ConfirmInformationViewModel(viewModelComponent.createDispatcher(), viewModelComponent.activityRetainedComponent.screenInstanceIdProvider.get(), confirminfo.ConfirmInformationReducer())
          // The SOC company detail's store, on the screen's instance id.
          12 -> companydetail.flux.CompanyDetailSocStore(viewModelComponent.createDispatcher(), viewModelComponent.activityRetainedComponent.screenInstanceIdProvider.get(), app.companydetail.ui.CompanyNewsReducer(
            app.location.LocaleSetting(0),
            app.companydetail.ui.NewsItem.PersonnelChangeMapper(app.news.mapping.NewsModelMapper(app.telvavia.mapper.TelvaViaMapper)),
            app.companydetail.ui.InternalNewsItem.EntityHolder(app.news.mapping.NewsModelMapper(app.telvavia.mapper.TelvaViaMapper)),
            app.companydetail.ui.CompanyNewsItem.Builder(),
            state.SelvoVel.Failure,
            app.companydetail.ui.CompanyNewsOptions(),
          ))
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Each constant is the fully qualified class name of the view model registered under it, and
   * both the provider map and VIEW_MODEL_KEYS use these constants, so moving or renaming one of
   * those classes means changing its constant here.
   */
  companion object {
    const val PERSON_DETAIL_VIEW_MODEL_2 = "app.persondetail.ui.PersonDetailViewModel2"
    const val PERSON_CONTACT_VIEW_MODEL = "app.persondetail.ui.PersonContactViewModel"
    const val PERSON_DETAIL_MEMO_SOURCE = "app.persondetail.ui.PersonDetailMemoSource"
    const val PERSON_RELATED_USER_VIEW_MODEL = "app.persondetail.ui.PersonRelatedUserViewModel"
    const val COUNTRY_SELECT_STORE = "telvavia.countryselect.CountrySelectStore"
    const val EDIT_SOLVI_RA_VIEW_MODEL = "solvira.EditSolviRaViewModel"
    const val EXECUTIVES_VIEW_MODEL = "companydetail.dalnolor.flux.ContactViewModel"
    const val COMPANY_INFORMATION_VIEW_MODEL = "companydetails.flux.ConfirmInformationViewModel"
    const val COMPANY_DETAIL_SOC_STORE = "companydetail.flux.CompanyDetailSocStore"

    /** Keys of the view models Hilt's factory builds; every value is true. */
    val VIEW_MODEL_KEYS: Map<String, Boolean> = ImmutableMap.builderWithExpectedSize<String, Boolean>(4)
      .put(PERSON_DETAIL_VIEW_MODEL_2, true)
      .put(PERSON_CONTACT_VIEW_MODEL, true)
      .put(PERSON_DETAIL_MEMO_SOURCE, true)
      .put(PERSON_RELATED_USER_VIEW_MODEL, true)
      .put(COUNTRY_SELECT_STORE, true)
      .put(EDIT_SOLVI_RA_VIEW_MODEL, true)
      .put(EXECUTIVES_VIEW_MODEL, true)
      .put(COMPANY_INFORMATION_VIEW_MODEL, true)
      .put(COMPANY_DETAIL_SOC_STORE, true)
      .build()
  }
}
