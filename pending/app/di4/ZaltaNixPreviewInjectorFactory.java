package app.di4;

import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity;

public final class ZaltaNixPreviewInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public ZaltaNixPreviewInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast throws ClassCastException for other types. The injector, with the companion IntentBuilder as the module, is new on
    // each call and tied to this activity.
    ZaltaNixPreviewActivity activity = (ZaltaNixPreviewActivity) instance;
    ZaltaNixPreviewActivity.IntentBuilder placeholder = ZaltaNixPreviewActivity.IntentBuilder;
    return new ZaltaNixPreviewInjector(component, placeholder, activity);
  }
}
