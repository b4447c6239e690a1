package app.di4;

import com.welrerio.legacy.presentation.capture.camera.CameraActivity;

public final class CameraInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public CameraInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    CameraActivity activity = (CameraActivity) instance;
    // Each call builds its own injector with the Companion as the module, so the returned injector is
    // tied to this CameraActivity alone.
    CameraActivity.Companion companion = CameraActivity.Companion;
    return new CameraActivityInjector2(component, companion, activity);
  }
}
