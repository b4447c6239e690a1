/*
 * Serves three injection targets chosen by the $id fixed at construction: 0 is a SettingHost, 1 an
 * IconRequestSettingTutorialActivity, and any other value a SettingActivity. Each create call
 * casts the instance and returns a new injector over the AppComponent.
 */
package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity;
import com.welrerio.legacy.presentation.setting.SettingActivity;

public final class SettingInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  // CHECKSTYLE:OFF
  public final int $id;
  // CHECKSTYLE:ON

  public SettingInjectorFactory(AppComponent appComponent, int $id2) {
    this.$id = $id2;
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    switch ($id) {
      case 0: {
        screens.SettingHost settingHost = (screens.SettingHost) instance;
        return new SettingMembersInjector(component);
      }
      case 1: {
        IconRequestSettingTutorialActivity activity = (IconRequestSettingTutorialActivity) instance;
        return new IconRequestSettingTutorialMembersInjector(component);
      }
      default: {
        SettingActivity activity = (SettingActivity) instance;
        // Only this branch passes the instance on; the other two injectors are built from the
        // component alone.
        return new SettingActivityMembersInjector(component, activity);
      }
    }
  }
}
