package company.detail.state;

import android.os.Bundle;

import androidx.lifecycle.r1_2;

public abstract class CompanyDetailSocBaseActivity extends h.e_2 implements y90.b_2 {
  // Lock used to guard the managed component manager creation.
  public final Object componentLock = new Object();

  // Must be volatile for double-check idiom.
  public volatile v90.a_2 componentManager;

  /**
   * Written only by ActivityInjectionListener and never reset, so injection runs at most once per
   * instance.
   */
  public boolean injected = false;

  public CompanyDetailSocBaseActivity() {
    // Registered in the constructor so the listener is in place before any context-available
    // callback can fire.
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  @Override
  public final Object B() {
    return getComponentManager().B();
  }

  /**
   * Gets the managed activity component manager for this activity, creating it on first use.
   */
  public final v90.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (componentManager == null) {
          componentManager = new v90.a_2(this);
        }
      }
    }
    return componentManager;
  }

  public ce.j_2 viewModelHolder;

  @Override
  public final r1_2 getDefaultViewModelProviderFactory() {
    return u90.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this check the holder is never fetched and stays null, which onDestroy allows for.
    if ((getApplication() instanceof y90.b_2)) {
      // Hands the default creation extras to the holder while it still needs them.
      viewModelHolder = getComponentManager().b();
      if (viewModelHolder.h()) {
        viewModelHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    ce.j_2 holder = viewModelHolder;
    if (holder != null) {
      // Drops the creation extras so the holder keeps no reference to them after this activity is
      // destroyed.
      holder.a = null;
    }
  }
}
