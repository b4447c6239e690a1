package app.di4;

import com.welrerio.feature.sharebymessage.ShareByMessageActivity;

public final class ShareByMessageInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public ShareByMessageInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast throws ClassCastException for other types. Each activity gets the Companion as the module and
    // its own injector.
    ShareByMessageActivity activity = (ShareByMessageActivity) instance;
    ShareByMessageActivity.Companion placeholder = ShareByMessageActivity.Companion;
    return new ShareByMessageActivitySubcomponentImpl(component, placeholder, activity);
  }
}
