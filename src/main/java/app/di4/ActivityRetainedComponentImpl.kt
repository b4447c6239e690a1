package app.di4

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import screeninstance.ScopeHolder
import screeninstance.ScreenInstanceId

/**
 * Activity-retained component: lives as long as its activity's ViewModelStore (across configuration
 * changes) and is the parent of that activity's activity components.
 */
class ActivityRetainedComponentImpl(
  val appComponent: AppComponent,
  val savedStateHandleHolder: SavedStateHandleHolder,
) : AppSubcomponentBase(), ActivityRetainedComponent {

  val activityRetainedComponent: ActivityRetainedComponentImpl = this

  /** One lifecycle per retained component; cleared with the activity's ViewModelStore. */
  val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
    DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>(this, 0))

  /** The screen instance the flux dispatchers of this activity's components share. */
  val screenInstanceIdProvider: Provider<ScreenInstanceId> =
    DoubleCheck.provider(SwitchingProvider<ScreenInstanceId>(this, 1))

  override fun activityComponentBuilder(): ActivityComponentBuilder =
    ActivityCBuilder(appComponent, activityRetainedComponent)

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
    provideActivityRetainedLifecycleProvider.get()

  /** Id 0 is the retained lifecycle, id 1 the screen instance id. */
  class SwitchingProvider<T>(
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      0 -> Preconditions.checkNotNullFromProvides(
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle(),
      ) as T
      1 -> ScopeHolder.ActivityScope() as T
      else -> throw AssertionError(id)
    }
  }

  /** Built by the activity-retained component manager with the activity's saved state holder. */
  class ActivityRetainedCBuilder(val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

    override fun build(): ActivityRetainedComponent {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder!!)
    }
  }
}
