package ym;

import android.os.Bundle;

import androidx.lifecycle.r1_2;

import app.viewmodel.j_2;

public abstract class BaseInjectActivity extends h.e_2 implements y90.b_2 {
  public j_2 holder;
  /**
   * Volatile so a thread that reads it outside the lock sees a fully constructed manager.
   */
  public volatile v90.a_2 componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public BaseInjectActivity() {
    // Registered in the constructor so the listener is in place before any context-available
    // callback fires.
    addOnContextAvailableListener(new SelectCountryContextListener(this));
  }

  @Override
  public final Object B() {
    return componentManager().B();
  }

  // Lazily creates the component manager with double-checked locking.
  public final v90.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new v90.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final r1_2 getDefaultViewModelProviderFactory() {
    return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Short-circuit: holder is assigned only when the application implements y90.b_2, and extras
    // are stored only when h() is true.
    if (getApplication() instanceof y90.b_2 && (holder = componentManager().b()).h()) {
      holder.a = getDefaultViewModelCreationExtras();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // holder stays null if onCreate never assigned it, so the null check is required.
    j_2 creationExtrasHolder = holder;
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}
