package app.di4

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

/**
 * Builds an activity's component for the activity component manager, as a child of the activity's
 * retained component.
 */
class ActivityCBuilder(
  val appComponent: AppComponent,
  val activityRetainedComponent: ActivityRetainedComponentImpl,
) : ActivityComponentBuilder {
  private var activity: Activity? = null

  override fun activity(activity: Activity): ActivityCBuilder {
    this.activity = Preconditions.checkNotNull(activity)
    return this
  }

  override fun build(): ActivityComponent {
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return ActivityCImpl(appComponent, activityRetainedComponent, activity!!)
  }
}
