package app.di4

import androidx.lifecycle.lifecycleScope
import app.handlers.CalendarRepository
import account.GetMeUseCase
import data.local.CalendarLocalDataSource
import me.MeRepositoryImpl
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceEventStore
import dagger.internal.Preconditions
import selectcalendar.flux.CalendarActionDispatcher
import selectcalendar.flux.CalendarListStore
import selectcalendar.flux.CheckedCalendarsStore
import selectcalendar.flux.LoadCalendarsActionCreator
import selectcalendar.flux.StoreCheckedCalendarsActionCreator
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import com.welrerio.feature.contactdetail.selectcalendar.list.SelectableCalendarsEpoxyController
import dagger.android.AndroidInjector

/**
 * Wires the calendar selection screen. Action creators use the activity's lifecycleScope directly
 * instead of a cached provider.
 */
class SelectCalendarActivityInjector constructor(
    val appComponent: AppComponent,
    moduleFactory: SelectCalendarActivity.Companion,
    val activity: SelectCalendarActivity
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    injectSelectCalendarActivity(instance as SelectCalendarActivity)
  }

  private fun injectSelectCalendarActivity(instance: SelectCalendarActivity): Unit
      {
    instance.androidInjector = appComponent.createDispatchingInjector()
    // Each call to newCalendarRepository() builds a separate repository, so this creator and the
    // store-checked creator do not share one.
    instance.loadCalendarsActionCreator = LoadCalendarsActionCreator(newDispatcher(),
        activity.lifecycleScope, newCalendarRepository())
    instance.selectCalendarScreenStateStore = FluxStore.Factory(newDispatcher(),
        activityScope()).createViewModel(activity, CalendarListStore::class,
        ::CalendarListStore)
    // The toggle action creator needs only a dispatcher.
    instance.toggleCalendarSelectionStatusActionCreator = CalendarActionDispatcher(newDispatcher())
    instance.storeCheckedCalendarsActionCreator = StoreCheckedCalendarsActionCreator(newDispatcher(),
        activity.lifecycleScope, newCalendarRepository())
    instance.storeCheckedCalendarsCompletedEventStore = ScreenInstanceEventStore.Factory(newDispatcher(),
        activityScope()).getOrCreateForActivity(activity, CheckedCalendarsStore::class,
        ::CheckedCalendarsStore)
    instance.selectableCalendarsEpoxyController = SelectableCalendarsEpoxyController(activity)
    instance.tracker = appComponent.actionDispatcherProvider.get()
  }

  /**
   * A new CalendarRepository is built on each call, reading the activity's contentResolver.
   */
  fun newCalendarRepository(): CalendarRepository =
      CalendarRepository(activity.contentResolver,
      CalendarLocalDataSource(appComponent.defaultPreferencesProvider.get(),
          appComponent.signInModule.provideSameUserPreferences(appComponent.contextProvider.get()),
          appComponent.contextProvider.get()),
      GetMeUseCase(MeRepositoryImpl(appComponent.meRepositoryProvider.get().dataSource,
          appComponent.accountApiProvider.get())))

  /**
   * Each call creates a new Dispatcher bound to this activity's scope.
   */
  fun newDispatcher(): Dispatcher =
      Dispatcher(appComponent.apiClientProvider.get(), activityScope())

  fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }
}
