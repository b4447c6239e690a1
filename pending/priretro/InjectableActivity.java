/*
 * Activity base that registers its injection callback in the constructor and builds its component
 * manager lazily. It also keeps a view-model holder whose creation extras are set in onCreate()
 * and cleared in onDestroy().
 */
package priretro;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.j_2;

public abstract class InjectableActivity extends h.e_2 implements y90.b_2 {
    public boolean injected = false;
    /**
     * Volatile and checked twice around componentLock, so only one manager is built even if
     * threads race.
     */
    public volatile v90.a_2 componentManager = null;
    public final Object componentLock = new Object();
    public j_2 viewModelHolder = null;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ContextInjectionListener(this));
    }

    public final v90.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v90.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder only receives the creation extras when the application provides components.
        if (getApplication() instanceof y90.b_2) {
            j_2 holder = getComponentManager().b();
            this.viewModelHolder = holder;
            if (holder.h()) {
                this.viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2 holder = this.viewModelHolder;
        if (holder != null) {
            // Drops the stored creation extras so the holder no longer refers to them once the
            // activity is gone.
            holder.a = null;
        }
    }
}
