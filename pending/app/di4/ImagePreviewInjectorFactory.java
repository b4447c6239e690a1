package app.di4;

import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment;

public final class ImagePreviewInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public ImagePreviewInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Each fragment gets a fresh injector, with the Companion as the module. The cast throws ClassCastException for
    // any other type.
    ImagePreviewFragment fragment = (ImagePreviewFragment) instance;
    ImagePreviewFragment.Companion placeholder = ImagePreviewFragment.Companion;
    return new ImagePreviewInjector(component, placeholder, fragment);
  }
}
