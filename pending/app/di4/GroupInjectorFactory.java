/*
 * Creates a ProfileFragmentInjector for a GroupFragment, pairing the shared AppComponent with a
 * GroupFragment.Placeholder made new on each create call.
 */
package app.di4;

import app.callbacks4.GroupFragment;

public final class GroupInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public GroupInjectorFactory(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Any other type makes this cast throw ClassCastException.
    GroupFragment fragment = (GroupFragment) instance;
    GroupFragment.Placeholder placeholder = new GroupFragment.Placeholder();
    return new ProfileFragmentInjector(component, placeholder, fragment);
  }
}
