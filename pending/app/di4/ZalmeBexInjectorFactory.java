package app.di4;

import com.welrerio.feature.newsdetail.ZalmeBexActivity;

public final class ZalmeBexInjectorFactory implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  // CHECKSTYLE:OFF
  public final int $id;
  // CHECKSTYLE:ON

  public ZalmeBexInjectorFactory(AppComponent appComponent, int $id2) {
    this.$id = $id2;
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // $id is fixed at construction and picks the target: 0 injects ShareDialogFragment, any other
    // value ZalmeBexActivity. A mismatched instance makes the cast throw.
    switch ($id) {
      case 0: {
        sharedialog.ShareDialogFragment shareDialogFragment = (sharedialog.ShareDialogFragment) instance;
        // The cast only checks the type; this injector never receives the instance.
        return new WorkerMembersInjector(component);
      }
      default: {
        ZalmeBexActivity activity = (ZalmeBexActivity) instance;
        return new ZalmeBexActivityInjector(component, activity);
      }
    }
  }
}
