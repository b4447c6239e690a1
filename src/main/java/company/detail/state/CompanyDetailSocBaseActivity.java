/*
 * A base activity that wires Hilt in. The constructor registers a listener that injects the
 * activity once a context is available, and the component manager is created lazily on first
 * request. The default ViewModel factory comes from Hilt's activity factory. onCreate fetches a
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it.
 */
package company.detail.state;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CompanyDetailSocBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  // Lock used to guard the managed component manager creation.
  public final Object componentLock = new Object();

  // Must be volatile for double-check idiom.
  public volatile ActivityComponentManager componentManager;

  /**
   * Read and set only by the context listener. Once it is true, later context callbacks skip
   * injection.
   */
  public boolean injected = false;

  public CompanyDetailSocBaseActivity() {
    // Registered in the constructor so the listener is in place before any context is attached.
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Gets the managed activity component manager for this activity, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // The unsynchronized null check lets later calls return without taking the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  public SavedStateHandleHolder viewModelHolder;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if ((getApplication() instanceof GeneratedComponentManager)) {
      // Hands the default creation extras to the holder while it still needs them.
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = viewModelHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
