/*
 * Collects the one fragment a Hilt fragment component needs, then builds that component with the
 * app, retained and activity components the builder was made with.
 */
package app.di4

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions

/** Builds a Hilt fragment's component as a child of its activity's component. */
class FragmentCBuilder(
  val appComponent: AppComponent,
  val activityRetainedComponent: ActivityRetainedComponentImpl,
  val activityComponent: ActivityCImpl,
) : FragmentComponentBuilder {
  private var fragment: Fragment? = null

  override fun fragment(fragment: Fragment): FragmentCBuilder {
    // A null fragment throws here instead of at build time.
    this.fragment = Preconditions.checkNotNull(fragment)
    return this
  }

  override fun build(): FragmentComponent {
    // build throws IllegalStateException if fragment() was never called, so fragment() must come
    // before build().
    Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
    return FragmentCImpl(appComponent, activityRetainedComponent, activityComponent, fragment!!)
  }
}
