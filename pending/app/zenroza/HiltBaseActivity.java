package app.zenroza;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.persondetail.ui.ActivityContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that creates one component manager per instance on first use, and ties the
 * retained lifecycle's creation extras to this activity's lifetime.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManagerCache;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
  public SavedStateHandleHolder retainedLifecycle;

  public HiltBaseActivity() {
    super();

    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    this.addOnContextAvailableListener(
        new ActivityContextAvailableListener(this, 1));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager.
   * The second read under the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    ActivityComponentManager result = componentManagerCache;
    if (result == null) {
      synchronized (componentManagerLock) {
        result = componentManagerCache;
        if (result == null) {
          result = new ActivityComponentManager(this);
          componentManagerCache = result;
        }
      }
    }
    return result;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // only if there is a Hilt component holder, does it make sense to check for a retained
    // lifecycle, otherwise we can just return
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // Extras are stored only when isInvalid() is true. onDestroy sets them back to null, so nothing set
      // here outlives this activity.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (retainedLifecycle != null) {
      // retainedLifecycle can be null if there is no component holder
      retainedLifecycle.clear();
    }
  }
}
