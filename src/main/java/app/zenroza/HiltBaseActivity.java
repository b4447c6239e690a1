package app.zenroza;

import android.os.Bundle;

import androidx.lifecycle.r1_2;

import app.persondetail.ui.ActivityContextAvailableListener;

import app.viewmodel.j_2;

/**
 * Base activity that creates one component manager per instance on first use, and ties the
 * retained lifecycle's creation extras to this activity's lifetime.
 */
public abstract class HiltBaseActivity extends h.e_2 implements y90.b_2 {
  public volatile v90.a_2 componentManagerCache;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
  public j_2 retainedLifecycle;

  public HiltBaseActivity() {
    super();

    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    this.addOnContextAvailableListener(
        new ActivityContextAvailableListener(this, 1));
  }

  @Override
  public final Object B() {
    return componentManager().B();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager.
   * The second read under the lock stops two threads from each creating one.
   */
  public final v90.a_2 componentManager() {
    v90.a_2 result = componentManagerCache;
    if (result == null) {
      synchronized (componentManagerLock) {
        result = componentManagerCache;
        if (result == null) {
          result = new v90.a_2(this);
          componentManagerCache = result;
        }
      }
    }
    return result;
  }

  @Override
  public final r1_2 getDefaultViewModelProviderFactory() {
    return u90.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // only if there is a Hilt component holder, does it make sense to check for a retained
    // lifecycle, otherwise we can just return
    if (getApplication() instanceof y90.b_2) {
      retainedLifecycle = componentManager().b();
      // Extras are stored only when h() is true. onDestroy sets them back to null, so nothing set
      // here outlives this activity.
      if (retainedLifecycle.h()) {
        retainedLifecycle.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (retainedLifecycle != null) {
      // retainedLifecycle can be null if there is no component holder
      retainedLifecycle.a = null;
    }
  }
}
