package ym;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.os.Bundle;



public abstract class BaseInjectActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public SavedStateHandleHolder holder;
  /**
   * Volatile so a thread that reads it outside the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public BaseInjectActivity() {
    // Registered in the constructor so the listener is in place before any context-available
    // callback fires.
    addOnContextAvailableListener(new SelectCountryContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Short-circuit: holder is assigned only when the application implements GeneratedComponentManager<Object>, and extras
    // are stored only when h() is true.
    if (getApplication() instanceof GeneratedComponentManager && (holder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      holder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // holder stays null if onCreate never assigned it, so the null check is required.
    SavedStateHandleHolder creationExtrasHolder = holder;
    if (creationExtrasHolder != null) {
      creationExtrasHolder.clear();
    }
  }
}
