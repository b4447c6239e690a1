/*
 * Wires a SelectScheduleActivity with calendar and schedule action creators, two stores made by
 * FluxStore.Factory, a week adapter, an epoxy controller and a tracker. Nothing here is cached, so
 * every inject call builds new objects. Each createDispatcher or createCalendarRepository call
 * also makes a fresh instance. Dispatchers and stores share the activity's scope key from
 * ScopeHolder.
 */
package app.di4

import selecteddate.ChangeSelectedDateActionCreator as TrackerActionCreator
import account.GetMeUseCase
import data.local.CalendarLocalDataSource
import androidx.lifecycle.lifecycleScope
import app.contact.calendar.WeekAdapter
import com.welrerio.feature.contactdetail.selectschedule.ChangeDateActionFactory
import com.welrerio.feature.contactdetail.selectschedule.ScheduleListStateFactory
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import com.welrerio.feature.contactdetail.selectschedule.list.ScheduleEventsEpoxyController
import dagger.android.AndroidInjector
import flux.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import dagger.internal.Preconditions
import app.handlers.CalendarRepository
import app.handlers.StringResolver
import schedule.flux.ScheduleSelectStore as CalendarDatesStore
import schedule.flux.LoadCalendarActionCreator
import schedule.flux.LoadScheduleEventActionCreator
import schedule.flux.ScheduleEventStore as ScheduleListStateStore

internal class SelectScheduleActivityInjector constructor(
  val component: AppComponent,
  factory: SelectScheduleActivity.Companion,
  val activity: SelectScheduleActivity
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    val binding = instance as SelectScheduleActivity
    binding.androidInjector = component.createDispatchingInjector()
    // activity.lifecycleScope is the androidx coroutine scope of the activity and is cancelled
    // when its lifecycle is destroyed, so coroutines launched in it stop with the activity.
    binding.loadCalendarDatesActionCreator =
      LoadCalendarActionCreator(createDispatcher(), activity.lifecycleScope, createCalendarRepository())
    binding.changeSelectedDateActionCreator =
      TrackerActionCreator(createDispatcher())
    // This uses create with the activity rather than createForFragment, passing
    // ChangeDateActionFactory and a new Dispatcher bound to the activity scope.
    binding.calendarDatesStore = FluxStore.Factory(createDispatcher(), createScope())
        .create(activity, CalendarDatesStore::class, ChangeDateActionFactory)
    binding.scheduleEventsStore = LoadScheduleEventActionCreator(createDispatcher(), activity.lifecycleScope, createCalendarRepository())
    binding.scheduleListStateStore = FluxStore.Factory(createDispatcher(), createScope())
        .create(activity, ScheduleListStateStore::class, ScheduleListStateFactory)
    binding.weeksListAdapter = WeekAdapter(activity)
    binding.scheduleEventsEpoxyController = ScheduleEventsEpoxyController(
        activity,
        StringResolver(component.contextProvider.get())
    )
    binding.tracker = AppComponent.getActionDispatcher(component)
  }

  /**
   * The repository reads through the activity's ContentResolver and a local data source backed by
   * default and same-user preferences. It is called twice in inject, which gives two separate
   * repositories.
   */
  fun createCalendarRepository() = CalendarRepository(activity.contentResolver,
          CalendarLocalDataSource(component.defaultPreferencesProvider.get(),
              component.signInModule.provideSameUserPreferences(component.contextProvider.get()),
              component.contextProvider.get()),
          GetMeUseCase(component.createSyncUseCase()))

  fun createDispatcher(): Dispatcher = Dispatcher(component.apiClientProvider.get(), createScope())

  private fun createScope() = ScopeHolder.Provider.getOrCreateForActivity(activity).key.also { Preconditions.checkNotNull(it) }
}
