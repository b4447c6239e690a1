package app.di4

import androidx.lifecycle.lifecycleScope
import app.handlers.CalendarRepository
import app.flux.EventStore
import app.flux.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import dagger.internal.Preconditions
import selectcalendar.flux.CalendarActionDispatcher
import selectcalendar.flux.CalendarListStore
import selectcalendar.flux.CheckedCalendarsStore
import selectcalendar.flux.LoadCalendarsActionCreator
import selectcalendar.flux.StoreCheckedCalendarsActionCreator
import com.welrerio.feature.contactdetail.selectcalendar.CalendarListStoreRef
import com.welrerio.feature.contactdetail.selectcalendar.CheckedCalendarsStoreRef
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import com.welrerio.feature.contactdetail.selectcalendar.list.SelectableCalendarsEpoxyController
import dagger.android.AndroidInjector

/**
 * Wires the calendar selection screen. Action creators use the activity's lifecycleScope directly
 * instead of a cached provider.
 */
class SelectCalendarActivityInjector constructor(
    val appComponent: AppComponent,
    moduleFactory: SelectCalendarActivity.ModuleFactory,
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
        activityScope()).create(activity, CalendarListStore::class,
        CalendarListStoreRef.INSTANCE)
    // The toggle action creator needs only a dispatcher.
    instance.toggleCalendarSelectionStatusActionCreator = CalendarActionDispatcher(newDispatcher())
    instance.storeCheckedCalendarsActionCreator = StoreCheckedCalendarsActionCreator(newDispatcher(),
        activity.lifecycleScope, newCalendarRepository())
    instance.storeCheckedCalendarsCompletedEventStore = EventStore.Factory(newDispatcher(),
        activityScope()).create(activity, CheckedCalendarsStore::class,
        CheckedCalendarsStoreRef.INSTANCE)
    instance.selectableCalendarsEpoxyController = SelectableCalendarsEpoxyController(activity)
    instance.legacyModuleRouter = AppComponent.provideLegacyModuleRouter(appComponent)
  }

  /**
   * A new CalendarRepository is built on each call, reading the activity's contentResolver.
   */
  fun newCalendarRepository(): CalendarRepository =
      CalendarRepository(activity.contentResolver, appComponent.contactRepositoryProvider.get(),
      appComponent.meRepository())

  /**
   * Each call creates a new ScopedDispatcher bound to this activity's scope.
   */
  fun newDispatcher(): ScopedDispatcher =
      ScopedDispatcher(appComponent.apiClientProvider.get(), activityScope())

  fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }
}
