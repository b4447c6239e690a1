package screeninstance

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModel] used primarily for creating stable, unique [ScreenInstanceId]s that are scoped to a
 * given fragment or activity.
 *
 * @property key A key that is within the same scope as this [ViewModel].
 */
class ScopeHolder : ViewModel() {
    /**
     * Created once per holder, so the ID stays the same for as long as the owner's ViewModelStore
     * keeps this holder.
     */
    val key = ActivityScope()

    /** [key] under the names the injectors read it by. */
    val activityScope: ActivityScope get() = key
    val scope: ActivityScope get() = key

    /**
     * No equals override, so two instances are never equal; identity alone makes each scope's ID
     * unique.
     */
    class ActivityScope : ScreenInstanceId

    /** The activity's holder ([Provider.getOrCreateForActivity]) under the names the injectors call. */
    companion object {
        fun of(activity: ComponentActivity): ScopeHolder = Provider.getOrCreateForActivity(activity)
        fun ofActivity(activity: ComponentActivity): ScopeHolder = Provider.getOrCreateForActivity(activity)
        fun fromActivity(activity: ComponentActivity): ScopeHolder = Provider.getOrCreateForActivity(activity)
        fun ofFragment(fragment: Fragment): ScopeHolder = Provider.getOrCreateForFragment(fragment)
    }

    object Provider {
        fun getOrCreateForActivity(
            owner: ComponentActivity,
        ): ScopeHolder {
            return ViewModelProvider(
                store = owner.viewModelStore,
                factory = owner.defaultViewModelProviderFactory,
                defaultCreationExtras = owner.defaultViewModelCreationExtras,
            ).get(
                modelClass = ScopeHolder::class.java,
            )
        }

        /**
         * Fragment and activity holders are separate, so each gets its own distinct ID.
         */
        fun getOrCreateForFragment(
            owner: Fragment,
        ): ScopeHolder {
            return ViewModelProvider(
                store = owner.viewModelStore,
                factory = owner.defaultViewModelProviderFactory,
                defaultCreationExtras = owner.defaultViewModelCreationExtras,
            ).get(
                modelClass = ScopeHolder::class.java,
            )
        }
    }
}
