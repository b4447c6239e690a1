/*
 * Injects an IconRequestSettingTutorialActivity with a dispatching injector, an image loader and a
 * tracker. It also sets an IconTutorialManager built on the app preferences and an
 * IconSettingParams.Factory built on the camera image data source.
 */
package app.di4;

import app.dialog.IconTutorialManager;
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingParams;
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity;

public final class IconRequestSettingTutorialMembersInjector implements dagger.android.AndroidInjector {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public IconRequestSettingTutorialMembersInjector(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    IconRequestSettingTutorialActivity activity = (IconRequestSettingTutorialActivity) instance;
    activity.dispatchingInjector = component.createDispatchingInjector();
    activity.tutorialManager = new IconTutorialManager(component.appPreferencesProvider.get());
    activity.imageLoader = component.imageLoaderProvider.get();
    // The factory and the tracker each get their own createActionDispatcher call instead of
    // sharing one result.
    activity.initParamsFactory = new IconSettingParams.Factory(component.cameraImageLocalDataSourceProvider.get(), AppComponent.createActionDispatcher(component));
    activity.tracker = AppComponent.createActionDispatcher(component);
  }
}
