/*
 * Serves three injection targets from one class, chosen by the $id given at construction. Each
 * create call casts the instance and returns a new injector over the shared AppComponent.
 */
package app.di4;

import com.welrerio.feature.callhistory.CallHistoryActivity;
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity;

public final class CallHistoryInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent component;

  /**
   * Fixed for the life of the factory, so one instance always takes the same branch.
   */
  public final int $id;

  public CallHistoryInjectorFactory(AppComponent appComponent, int $id2) {
    this.$id = $id2;
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // $id picks the target: 0 is CallHistoryActivity, 1 LegacySolbeRexActivity, any other
    // value PersonInfoHost. The instance must match, or the cast throws.
    switch ($id) {
      case 0: {
        CallHistoryActivity activity = (CallHistoryActivity) instance;
        return new CallHistoryInjector(component, activity);
      }
      case 1: {
        LegacySolbeRexActivity activity = (LegacySolbeRexActivity) instance;
        // The activity is passed on because that injector builds its presenter around this
        // instance.
        return new LegacySolbeRexMembersInjector(component, activity);
      }
      default: {
        screens.PersonInfoHost personInfoHost = (screens.PersonInfoHost) instance;
        return new PersonInfoMembersInjector(component);
      }
    }
  }
}
