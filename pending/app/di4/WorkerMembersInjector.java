/*
 * Injects a ShareDialogFragment with a new DialogHelper, a dispatching injector and a tracker from
 * the AppComponent.
 */
package app.di4;

public final class WorkerMembersInjector implements dagger.android.AndroidInjector {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public WorkerMembersInjector(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Despite the class name, the target is a ShareDialogFragment; other types make this cast
    // throw.
    sharedialog.ShareDialogFragment shareDialogFragment = (sharedialog.ShareDialogFragment) instance;
    shareDialogFragment.helper = new helpers.DialogHelper();
    shareDialogFragment.dispatchingInjector = component.createDispatchingInjector();
    shareDialogFragment.tracker = AppComponent.createActionDispatcher(component);
  }
}
